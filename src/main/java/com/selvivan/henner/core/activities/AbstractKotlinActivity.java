/*
 * Base activity that wires Kodein dependency injection into the Android activity lifecycle. Its
 * injector methods forward to the interface's default implementations. The injector supplies three
 * dependencies: the navigator, resolved lazily with the activity itself as the argument, and the
 * state controller and push receiver, read through injected properties. onCreate registers the
 * activity scope and injects before anything else runs, and onDestroy releases the controller
 * before tearing the injector down. The push receiver is told of each resume, pause and new
 * intent.
 */
package com.selvivan.henner.core.activities;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selvivan.henner.core.AppFragmentNavigator;
import com.selvivan.henner.core.appstate.SessionStateController;
import com.selvivan.henner.core.push.PushMessageEventReceiver;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.github.salomonbrys.kodein.bindings.ScopeRegistry;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.android.AppCompatActivityInjector;
import com.github.salomonbrys.kodein.android.AndroidScope;
import com.github.salomonbrys.kodein.android.androidActivityScope;
import com.github.salomonbrys.kodein.InjectedKt;
import com.github.salomonbrys.kodein.KodeinInjectedBase;

public abstract class AbstractKotlinActivity extends BaseActivity2 implements AppCompatActivityInjector {
    // Delegated properties: navigator, stateController, pushMessageEventReceiver
    static final KProperty[] propertyRefs = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AbstractKotlinActivity.class), "navigator", "getNavigator()Lcom/selvivan/henner/core/AppFragmentNavigator;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AbstractKotlinActivity.class), "stateController", "getStateController()Lcom/selvivan/henner/core/appstate/SessionStateController;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AbstractKotlinActivity.class), "pushMessageEventReceiver", "getPushMessageEventReceiver()Lcom/selvivan/henner/core/push/PushMessageEventReceiver;"))};
    /**
     * Each injector member below forwards to the interface's DefaultImpls, passing this activity
     * as the receiver.
     */
    public AppCompatActivity getKodeinComponent() {
        return AppCompatActivityInjector.DefaultImpls.getKodeinComponent(this);
    }

    public ScopeRegistry destroyInjector() {
        return AppCompatActivityInjector.DefaultImpls.destroyInjector(this);
    }

    public void initializeInjector() {
        AppCompatActivityInjector.DefaultImpls.initializeInjector(this);
    }

    public AndroidScope<AppCompatActivity> getKodeinScope() {
        return AppCompatActivityInjector.DefaultImpls.getKodeinScope(this);
    }

    public void inject(Kodein kodein) {
        // A null Kodein fails here with an exception before any delegation.
        Intrinsics.checkParameterIsNotNull(kodein, "kodein");
        AppCompatActivityInjector.DefaultImpls.inject(this, kodein);
    }

    public void onInjected(Function1<? super Kodein, Unit> callback) {
        AppCompatActivityInjector.DefaultImpls.onInjected(this, callback);
    }

    /**
     * Declared before the property fields so it is already set when their initializers call
     * getInjector().
     */
    private final KodeinInjector injector = new KodeinInjector();
    public final KodeinInjector getInjector() {
        return injector;
    }

    /**
     * Binds the activity as the argument of a factory lookup for the navigator; the returned Lazy
     * resolves only on first read.
     */
    private final Lazy navigator = InjectedKt.Instance(InjectedKt.With((KodeinInjectedBase) this.getInjector(), (TypeToken) new SelfTypeRef(), (Object) this), (TypeToken) new NavigatorTypeRef(), null);
    /**
     * Like the receiver field below, this only registers the property; its value can be read once
     * the injector has been injected.
     */
    private final InjectedProperty stateController = this.getInjector().getInjector().Instance((TypeToken) new StateControllerTypeRef(), null);
    private final InjectedProperty pushMessageEventReceiver = this.getInjector().getInjector().Instance((TypeToken) new PushReceiverTypeRef(), null);

    protected final AppFragmentNavigator getNavigator() {
        Lazy lazy = this.navigator;
        KProperty navigatorProperty = propertyRefs[0];
        // The first call resolves the navigator through the injector, and later calls reuse that
        // value.
        Object object = lazy.getValue();
        return (AppFragmentNavigator)object;
    }

    protected final SessionStateController getStateController() {
        return (SessionStateController)this.stateController.getValue(this, propertyRefs[1]);
    }

    private final PushMessageEventReceiver getPushMessageEventReceiver() {
        return (PushMessageEventReceiver)this.pushMessageEventReceiver.getValue(this, propertyRefs[2]);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The scope lifecycle must see the activity first, then injection runs before
        // super.onCreate, so code from there on can read injected properties.
        androidActivityScope.lifecycleManager.INSTANCE.onActivityCreated((Activity) this, savedInstanceState);
        initializeInjector();
        super.onCreate(savedInstanceState);
        // Resolving the controller starts its watch of the session for this activity.
        getStateController();
    }

    protected void onDestroy() {
        // Released first, while the injector that supplied the controller is still alive.
        getStateController().release();
        super.onDestroy();
        // Runs last so nothing after it reads injected properties; the returned registry is
        // ignored.
        destroyInjector();
    }

    public Kodein.Module provideOverridingModule() {
        // Passing false disallows silent overrides, so this module must override existing bindings
        // explicitly.
        return new Kodein.Module(false, (Function1)FragmentContainerModule.INSTANCE);
    }

    protected void onResume() {
        super.onResume();
        // The receiver follows the activity's own resume and pause, each after the superclass
        // call.
        this.getPushMessageEventReceiver().onResume();
    }

    protected void onPause() {
        super.onPause();
        this.getPushMessageEventReceiver().onPause();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only non-null intents reach the receiver.
        if (intent != null) {
            this.getPushMessageEventReceiver().onNewIntent(intent);
        }
    }

    public AbstractKotlinActivity() {
        super();
    }
}
