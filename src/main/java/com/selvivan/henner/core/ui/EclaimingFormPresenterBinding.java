package com.selvivan.henner.core.ui;

import a.e.a.b_2;
import a.e.b.k;
import a.j_2;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.tagging.ReimbursementTagManager;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormContract;
import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormPresenter;
import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.m;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

// Kodein provider that builds the form presenter; the two flags are resolved by tag
@j_2(a = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", b = {"<anonymous>",
        "Lcom/selvivan/henner/core/ui/eclaiming/create/form/EclaimingFormPresenter;",
        "Lcom/github/salomonbrys/kodein/bindings/NoArgBindingKodein;", "invoke"})
final class EclaimingFormPresenterBinding extends k implements b_2<NoArgBindingKodein, EclaimingFormPresenter> {
    public static final EclaimingFormPresenterBinding instance = new EclaimingFormPresenterBinding();

    @Override
    public final EclaimingFormPresenter a(NoArgBindingKodein $receiver) {
        m kodeinAware;
        return new EclaimingFormPresenter((EclaimingFormContract.EclaimingFormView) (kodeinAware = (m) $receiver).g()
                .c((aa) new FormViewTypeRef(), null), (Navigator) kodeinAware.g().c((aa) new FormGroupTypeRef(), null),
                (EclaimingManager) kodeinAware.g().c((aa) new FormServiceTypeRef(), null),
                (EclaimingBeneficiaryManager) kodeinAware.g().c((aa) new FormDependencyTypeRef(), null),
                (AttachmentManager) kodeinAware.g().c((aa) new FormAttachmentTypeRef(), null),
                (ReimbursementTagManager) kodeinAware.g().c((aa) new FormCoreTypeRef(), null),
                (SessionManager) kodeinAware.g().c((aa) new FormCountryTypeRef(), null),
                (Boolean) kodeinAware.g().c((aa) new ShowCountryFlagTypeRef(), "ECLAIMING_SHOW_COUNTRY"),
                (Boolean) kodeinAware.g().c((aa) new CanSelectCountryCurrencyTypeRef(), "ECLAIMING_CAN_SELECT_COUNTRY_CURRENCY"));
    }

    EclaimingFormPresenterBinding() {
        super(1);
    }
}
