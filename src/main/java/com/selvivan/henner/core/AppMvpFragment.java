/*
 * An app-level fragment base that registers two dependencies on the inherited Kodein injector: a
 * displayer that receives every AppView display and loading call, and a push-message controller
 * whose in-app message permission is switched on resume and off on pause. Both are declared as
 * field initializers, so they resolve only once MvpKodeinFragment's onCreate has initialized the
 * injector; using either earlier fails. Toolbar and action-bar changes go to the hosting activity
 * when it is a FragmentHost. It also keeps its own view-id cache, overriding the parent's.
 */
package com.selvivan.henner.core;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.View;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.android.mvp.kodein.MvpKodeinFragment;
import com.selvivan.henner.core.push.PushMessageController;
import com.selvivan.henner.core.push.accengage.InAppMessagesKt;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.KodeinInjectedBase;

import java.util.HashMap;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class AppMvpFragment<P extends BasePresenter> extends MvpKodeinFragment<P> implements AppView<P> {

    /**
     * Property metadata handed to getValue: index 0 belongs to the displayer, index 1 to the
     * controller, and the getters below rely on that order.
     */
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppMvpFragment.class), "stateAndMessagesDisplayer",
            "getStateAndMessagesDisplayer()Lcom/selvivan/henner/core/StateAndMessagesDisplayer;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppMvpFragment.class), "pushMessageController",
            "getPushMessageController()Lcom/selvivan/henner/core/push/PushMessageController;"))};

    private HashMap findViewCache;
    /**
     * The TypeReference subclass carries the generic type at runtime for the lookup; the null
     * argument means no tag.
     */
    private final InjectedProperty stateAndMessagesDisplayer = ((KodeinInjectedBase) getInjector()).getInjector().Instance((TypeToken) new StateAndMessagesDisplayerTypeReference(), null);
    private final InjectedProperty pushMessageController = ((KodeinInjectedBase) getInjector()).getInjector().Instance((TypeToken) new PushMessageControllerTypeReference(), null);

    protected final void showActionBar(boolean isVisible) {
        // Silently does nothing when the fragment is detached (getActivity null) or hosted by
        // another activity type.
        FragmentHost fragmentHost = getActivity() instanceof FragmentHost ? (FragmentHost) getActivity() : null;
        if (fragmentHost != null) {
            fragmentHost.showActionBar(isVisible);
        }
    }

    protected final void setToolbarLabelText(@StringRes int stringRes) {
        FragmentHost fragmentHost = getActivity() instanceof FragmentHost ? (FragmentHost) getActivity() : null;
        if (fragmentHost != null) {
            fragmentHost.setToolbarLabelText(stringRes);
        }
    }

    @Override
    public void displayError(@StringRes int errorRes) {
        // Each display and loading method forwards to the injected displayer, so none may run
        // before onCreate.
        getStateAndMessagesDisplayer().displayError(errorRes);
    }

    @Override
    public void displayError(@NonNull String errorMessage) {
        getStateAndMessagesDisplayer().displayError(errorMessage);
    }

    @Override
    public void displayInformativeAlertDialog(@StringRes int messageRes) {
        getStateAndMessagesDisplayer().displayInformativeAlertDialog(messageRes);
    }

    @Override
    public void displayInformativeAlertDialog(@NonNull String message) {
        getStateAndMessagesDisplayer().displayInformativeAlertDialog(message);
    }

    @Override
    public void displayInformativeMessage(@NonNull String message) {
        getStateAndMessagesDisplayer().displayInformativeMessage(message);
    }

    @Override
    public void displayInformativeMessage(@StringRes int messageRes) {
        getStateAndMessagesDisplayer().displayInformativeMessage(messageRes);
    }

    @Override
    public void displayInformativeUncanceleableAlertDialog(@StringRes int messageRes) {
        getStateAndMessagesDisplayer().displayInformativeUncanceleableAlertDialog(messageRes);
    }

    @Override
    public void setLoadingState(@NonNull String tag, boolean isLoading) {
        getStateAndMessagesDisplayer().setLoadingState(tag, isLoading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the concrete subclass name, not this base class.
        Log.i(getTAG(), "onCreate():" + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();

        // In-app messages are allowed only while resumed and only if the check on this fragment
        // passes.
        getPushMessageController().setInAppMessagesAllowed(InAppMessagesKt.isAllowedToDisplayInAppMessages(this));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reset on every pause so a fragment that is no longer in front never leaves in-app
        // messages enabled.
        getPushMessageController().setInAppMessagesAllowed(false);
    }

    private final StateAndMessagesDisplayer getStateAndMessagesDisplayer() {
        // The value is read through the delegated property each call; the metadata argument
        // identifies which property.
        return (StateAndMessagesDisplayer) stateAndMessagesDisplayer.getValue(this, delegatedProperties[0]);
    }

    private final PushMessageController getPushMessageController() {
        return (PushMessageController) pushMessageController.getValue(this, delegatedProperties[1]);
    }

    /**
     * The parent's onDestroyView reaches this override by dynamic dispatch, so this map is cleared
     * there and again below.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * Same lookup as the parent's, but against this class's own map.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
