/*
 * Hosts the mail step as a thin MVP view: it wires three buttons to the presenter and draws
 * whatever view model the presenter pushes. The presenter comes from a Kodein injected property.
 * The overriding module binds this fragment as the contract's View, so the presenter built for
 * this screen receives this very instance. The threshold text and the banner's visibility are
 * decided in the presenter; the fragment only maps them to visibility and strings.
 */
package com.selvivan.henner.core.ui.eclaiming.create.mailstep;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.mailstep.model.EclaimingMailStepViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Mail step: the member chooses between an e-claim and a claim by post.
 */
public final class EclaimingMailStepFragment extends AppMvpFragment<EclaimingMailStepContract.Presenter>
        implements EclaimingMailStepContract.View {

    /**
     * Kotlin property metadata for the presenter delegate; getPresenter passes entry 0 to
     * getValue, so that entry must stay the presenter property.
     */
    static final KProperty[] DELEGATED_PROPERTIES = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(EclaimingMailStepFragment.class), "presenter",
            "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/create/mailstep/EclaimingMailStepContract$Presenter;"))};

    /**
     * Concrete subclasses capture the generic types, letting Kodein look up bindings by full type
     * despite erasure.
     */
    public static final class PresenterTypeReference extends TypeReference<EclaimingMailStepContract.Presenter> {}

    public static final class ViewTypeReference extends TypeReference<EclaimingMailStepContract.View> {}

    public static final class FragmentTypeReference extends TypeReference<EclaimingMailStepFragment> {}

    /**
     * Declared against the fragment's injector when the fragment is constructed; the presenter
     * itself is read through this delegate in getPresenter.
     */
    private final InjectedProperty<EclaimingMailStepContract.Presenter> presenterDelegate =
            ((KodeinInjectedBase) getInjector()).getInjector().Instance(new PresenterTypeReference(), null);

    @Override
    public EclaimingMailStepContract.Presenter getPresenter() {
        return presenterDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.fragment_eclaiming_mail_step;
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // The presenter gets this fragment as its view
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder builder) {
                // Binds the View contract type to this fragment instance, so resolving
                // EclaimingMailStepContract.View in this scope yields this screen.
                builder.Bind(new ViewTypeReference(), null, null)
                        .with(new InstanceBinding<>(new FragmentTypeReference(), EclaimingMailStepFragment.this));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on every view creation, so the toolbar and listeners are reattached whenever the
        // view is recreated.
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_eclaiming_create);
        // Each click only forwards to the presenter, which owns navigation and state. All three
        // ids must exist in fragment_eclaiming_mail_step, or setting the listener fails on a null
        // view.
        view.findViewById(R.id.btn_mail_step_eclaiming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                getPresenter().onEclaimingClick();
            }
        });
        view.findViewById(R.id.btn_mail_step_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                getPresenter().onMailClick();
            }
        });
        view.findViewById(R.id.ib_eclaiming_advertising_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                getPresenter().onCloseAdvertisingClick();
            }
        });
    }

    @Override
    public void showMailStep(EclaimingMailStepViewModel viewModel) {
        View view = getView();
        // Skips drawing when the fragment has no view at that moment, instead of dereferencing
        // null.
        if (view == null) {
            return;
        }
        // GONE rather than INVISIBLE, so a hidden badge or banner takes no space in the layout.
        view.findViewById(R.id.tv_mail_step_new_badge).setVisibility(viewModel.getShowNewBadge() ? View.VISIBLE : View.GONE);
        // After the badge and banner, the third advertising row is set: an empty threshold picks
        // the no-limit sentence, and any other text is passed as the format argument of the row3
        // template.
        view.findViewById(R.id.cl_eclaiming_advertising).setVisibility(viewModel.getShowAdvertising() ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_eclaiming_advertising_row3)).setText(viewModel.getThreshold().isEmpty()
                ? getString(R.string.eclaiming_advertising_row3_nolimit)
                : getString(R.string.eclaiming_advertising_row3, viewModel.getThreshold()));
    }
}
