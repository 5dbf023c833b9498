package com.selvivan.henner.core.ui.refund.pending.paperdocument;

import kotlin.Metadata;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModel;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004", d2 = {"Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentContract;", "", "Presenter", "View", "core_release"})
public abstract interface RefundPendingPaperDocumentContract {

    @Metadata(d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004", d2 = {"Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentContract$Presenter;", "Lcom/selvivan/android/mvp/BasePresenter;", "onRefundDetailsClicked", "", "core_release"})
    public static abstract interface Presenter extends BasePresenter {
        public abstract void onRefundDetailsClicked();
    }

    @Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH&J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\bH&\u00a8\u0006\u000b", d2 = {"Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentContract$View;", "Lcom/selvivan/henner/core/AppView;", "Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentContract$Presenter;", "setPaperDocumentViewModel", "", "refundPendingViewModel", "Lcom/selvivan/henner/core/ui/refund/common/model/RefundPendingViewModel;", "showDetailedSpentAmount", "", "showDetails", "isShown", "core_release"})
    public static abstract interface View extends AppView<Presenter> {

        public abstract void setPaperDocumentViewModel(RefundPendingViewModel refundPendingViewModel, boolean showDetailedSpentAmount);

        public abstract void showDetails(boolean isShown);
    }
}
