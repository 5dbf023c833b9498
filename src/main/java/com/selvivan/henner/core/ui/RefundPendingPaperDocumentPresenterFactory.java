package com.selvivan.henner.core.ui;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.RefundPendingPaperDocumentContract;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.RefundPendingPaperDocumentPresenter;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.params.RefundPaperDocumentParams;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.BindingKodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;

// Factory binding that builds the presenter from dependencies resolved through Kodein.
@Metadata(d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentPresenter;", "Lcom/github/salomonbrys/kodein/bindings/BindingKodein;", "parameters", "Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentPresenter$FactoryParameters;", "invoke"})
final class RefundPendingPaperDocumentPresenterFactory extends Lambda<RefundPendingPaperDocumentPresenter> implements Function2<BindingKodein, RefundPaperDocumentParams, RefundPendingPaperDocumentPresenter> {
    public static final RefundPendingPaperDocumentPresenterFactory INSTANCE = new RefundPendingPaperDocumentPresenterFactory();

    RefundPendingPaperDocumentPresenterFactory() {
        super(2);
    }

    @Override
    public final RefundPendingPaperDocumentPresenter invoke(BindingKodein $receiver, RefundPaperDocumentParams parameters) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
        KodeinAwareBase receiver = (KodeinAwareBase) $receiver;
        return new RefundPendingPaperDocumentPresenter((RefundPendingPaperDocumentContract.View) receiver.getKodein().Instance((TypeToken) new PaperDocumentViewType(), null), (Navigator) receiver.getKodein().Instance((TypeToken) new PaperDocumentComponentType(), null), (RefundManager) receiver.getKodein().Instance((TypeToken) new PaperDocumentServiceType(), null), (ReimbursementTagManager) receiver.getKodein().Instance((TypeToken) new CoreConfigTypeToken(), null), (DateFormatter) receiver.getKodein().Instance((TypeToken) new RefundPaperDocumentTypeToken(), null), (Boolean) receiver.getKodein().Instance((TypeToken) new PaperDocumentSpendAmountFlagType(), "ECLAIMING_SHOW_DETAILED_SPEND_AMOUNT"), parameters.component1(), parameters.component2());
    }
}
