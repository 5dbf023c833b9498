package com.selvivan.henner.core.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormContract;
import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormPresenter;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

// Kodein provider that builds the form presenter; the two flags are resolved by tag
@Metadata(d1 = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "Lcom/selvivan/henner/core/ui/eclaiming/create/form/EclaimingFormPresenter;",
        "Lcom/github/salomonbrys/kodein/bindings/NoArgBindingKodein;", "invoke"})
final class EclaimingFormPresenterBinding extends Lambda<EclaimingFormPresenter> implements Function1<NoArgBindingKodein, EclaimingFormPresenter> {
    public static final EclaimingFormPresenterBinding instance = new EclaimingFormPresenterBinding();

    @Override
    public final EclaimingFormPresenter invoke(NoArgBindingKodein $receiver) {
        KodeinAwareBase kodeinAware;
        return new EclaimingFormPresenter((EclaimingFormContract.View) (kodeinAware = (KodeinAwareBase) $receiver).getKodein()
                .Instance((TypeToken) new FormViewTypeRef(), null), (Navigator) kodeinAware.getKodein().Instance((TypeToken) new FormGroupTypeRef(), null),
                (EclaimingManager) kodeinAware.getKodein().Instance((TypeToken) new FormServiceTypeRef(), null),
                (EclaimingBeneficiaryManager) kodeinAware.getKodein().Instance((TypeToken) new FormDependencyTypeRef(), null),
                (AttachmentManager) kodeinAware.getKodein().Instance((TypeToken) new FormAttachmentTypeRef(), null),
                (ReimbursementTagManager) kodeinAware.getKodein().Instance((TypeToken) new FormCoreTypeRef(), null),
                (SessionManager) kodeinAware.getKodein().Instance((TypeToken) new FormCountryTypeRef(), null),
                (Boolean) kodeinAware.getKodein().Instance((TypeToken) new ShowCountryFlagTypeRef(), "ECLAIMING_SHOW_COUNTRY"),
                (Boolean) kodeinAware.getKodein().Instance((TypeToken) new CanSelectCountryCurrencyTypeRef(), "ECLAIMING_CAN_SELECT_COUNTRY_CURRENCY"));
    }

    EclaimingFormPresenterBinding() {
        super(1);
    }
}
