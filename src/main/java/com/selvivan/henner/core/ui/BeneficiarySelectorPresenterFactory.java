/*
 * Builds a BeneficiarySelectorPresenter from a Kodein binding context plus an invoice number, as a
 * two-argument Kotlin function shared through INSTANCE. The caller supplies the binding receiver
 * and the number. create pulls a view, a Navigator and an EclaimingBeneficiaryManager from the
 * receiver's Kodein by type token. It then hands them, with the number unchanged, to the
 * presenter.
 */
package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.KodeinAwareBase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.BeneficiarySelectorPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.EclaimingBeneficiarySelectorContract;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.BindingKodein;

final class BeneficiarySelectorPresenterFactory extends Lambda implements Function2 {

    /**
     * Singleton instance.
     */
    public static final BeneficiarySelectorPresenterFactory INSTANCE = new BeneficiarySelectorPresenterFactory();

    /**
     * Constructor.
     */
    BeneficiarySelectorPresenterFactory() {
        // Arity two matches Function2: the binding receiver first, the invoice number second.
        super(2);
    }

    public final BeneficiarySelectorPresenter create(BindingKodein receiver, int invoiceNumber) {
        // Rejects a null receiver before any lookup is attempted.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The cast exposes getKodein(); a receiver that is not a KodeinAwareBase throws
        // ClassCastException here.
        final com.github.salomonbrys.kodein.KodeinAwareBase receiver$0 = (com.github.salomonbrys.kodein.KodeinAwareBase) receiver;

        // Lookups run left to right, each with a null tag, so they match untagged bindings only,
        // and a missing view binding fails before the other two are tried.
        return new BeneficiarySelectorPresenter((EclaimingBeneficiarySelectorContract.View) receiver$0.getKodein()
                .Instance((TypeToken) new BeneficiarySelectorViewTypeRef(), null),
                (Navigator) receiver$0.getKodein().Instance((TypeToken) new BeneficiarySelectorGroupTypeRef(), null),
                (EclaimingBeneficiaryManager) receiver$0.getKodein()
                        .Instance((TypeToken) new BeneficiarySelectorServiceTypeRef(), null),
                invoiceNumber);
    }

    // Untyped Function2 entry point; unboxes the invoice number.
    @Override
    public Object invoke(Object o, Object o1) {
        // A Long of 4294967301 becomes 5 through intValue, and a non-Number argument throws
        // ClassCastException.
        return create((BindingKodein) o, ((Number) o1).intValue());
    }
}
