/*
 * The application class owns a Kodein container that is created lazily and exposed through
 * getKodein. The constructor only stores an initializer. The first getKodein call runs it, binding
 * Application to this object and then importing the app module, the UI module and the overridable
 * module, in that order. Subclasses supply their own module through provideOverridenKodeinModule,
 * which is imported last and is the only import passed true. onCreate registers the activity-scope
 * lifecycle manager. The other lifecycle callbacks skip the superclass call when A4S reports that
 * the process is its own.
 */
package com.selvivan.henner.core.activities;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;

import com.ad4screen.sdk.A4S;
import com.selvivan.henner.core.AppKodeinModuleKt;
import com.selvivan.henner.core.ui.UiKodeinModuleKt;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinAware;
import com.github.salomonbrys.kodein.LazyKodein;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.android.androidActivityScope;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.selvivan.henner.core.KodeinBuilderKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class HennerKotlinApplication extends MultiDexApplication implements KodeinAware {
    /**
     * Holds the container until its first access; it is filled by the initializer defined in the
     * constructor.
     */
    private final LazyKodein kodeinDelegate;

    public HennerKotlinApplication() {
        // Binds the application instance, imports the app and UI modules, then the overridable module
        final class KodeinInitializer extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Kodein.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Kodein.Builder builder) {
                // Null tag and null overrides flag: the binding is untagged and makes no explicit
                // override choice.
                Boolean overrides = (Boolean) null;
                // Keyed on Application, so any lookup of Application resolves to this very object.
                Kodein.Builder.TypeBinder applicationBinder = builder.Bind((TypeToken) new ApplicationTypeRef(), null, overrides);
                HennerKotlinApplication application = HennerKotlinApplication.this;
                // Registered under the Application key while recording HennerKotlinApplication as
                // the instance's concrete type.
                applicationBinder.with((Binding) new InstanceBinding<>((TypeToken) new HennerApplicationTypeRef(), application));
                KodeinBuilderKt.importModule(builder, AppKodeinModuleKt.getAppKodeinModule(), false);
                KodeinBuilderKt.importModule(builder, UiKodeinModuleKt.getUiKodeinModule(), false);
                // This virtual call runs only when the lazy container is first built, not during
                // construction, so a subclass's override is fully set up by then.
                KodeinBuilderKt.importModule(builder, HennerKotlinApplication.this.provideOverridenKodeinModule(), true);
            }

            KodeinInitializer() {
                super(1);
            }
        }
        // Nothing is built here, so constructing the application does no injection work; the
        // initializer waits for getKodein.
        kodeinDelegate = com.github.salomonbrys.kodein.LazyKt.lazy(Kodein.Companion, false, (Function1) new KodeinInitializer());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Needed so singletons bound with the activity scope are tracked per activity as
        // activities are created and destroyed.
        registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) androidActivityScope.lifecycleManager.INSTANCE);
        if (A4S.isInAccengageProcess((Context) this)) {
            return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // In the A4S process the superclass is not told about configuration changes; onLowMemory
        // and onTerminate follow the same rule.
        if (A4S.isInAccengageProcess((Context) this)) {
            return;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        if (A4S.isInAccengageProcess((Context) this)) {
            return;
        }
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        if (A4S.isInAccengageProcess((Context) this)) {
            return;
        }
        super.onTerminate();
    }

    /**
     * The default module is empty; override this to add bindings, which are imported after the app
     * and UI modules.
     */
    protected Kodein.Module provideOverridenKodeinModule() {
        return new Kodein.Module(false, (Function1) EmptyKodeinModuleBuilder.INSTANCE);
    }

    @Override
    public Kodein getKodein() {
        // The first call runs the initializer, and every later call returns that same container.
        Lazy<Kodein> delegate = (Lazy) this.kodeinDelegate;
        return delegate.getValue();
    }
}
