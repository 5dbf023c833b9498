package com.selvivan.henner.core.ui.dashboard.epoxy.controller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.ui.dashboard.epoxy.model.DashboardBlankSpaceEpoxyModel;
import com.selvivan.henner.core.ui.dashboard.epoxy.model.DashboardButtonCreateEpoxyModel;
import com.selvivan.henner.core.ui.dashboard.epoxy.model.DashboardEmptyRefundsEpoxyModel;
import com.selvivan.henner.core.ui.dashboard.epoxy.model.DashboardPendingsEpoxyModel;
import com.selvivan.henner.core.ui.dashboard.epoxy.model.DashboardRefundedEpoxyModel;
import com.selvivan.henner.core.ui.dashboard.epoxy.model.DashboardReimbursementTitleEpoxyModel;
import com.selvivan.henner.core.ui.dashboard.model.DashboardRefundInfo;
import com.selvivan.henner.core.ui.dashboard.model.DashboardViewModel;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001BY\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00126\u0010\u0005\u001a2\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\b\u0012\b\b\t\u0012\u0004\b\b(\n\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\b\u0012\b\b\t\u0012\u0004\b\b(\u000b\u0012\u0004\u0012\u00020\u00040\u0006\u0012\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\u0010\rJ\b\u0010\u001a\u001a\u00020\u001bH\u0014R\u001c\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u0014\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R>\u0010\u0005\u001a2\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\b\u0012\b\b\t\u0012\u0004\b\b(\n\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\b\u0012\b\b\t\u0012\u0004\b\b(\u000b\u0012\u0004\u0012\u00020\u00040\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0014\u001a\u00020\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019\u00a8\u0006\u001c", d2 = {"Lcom/selvivan/henner/core/ui/dashboard/epoxy/controller/DashboardEpoxyController;",
    "Lcom/airbnb/epoxy/EpoxyController;", "onCreateEclaimingClicked", "Lkotlin/Function0;", "", "onRefundDetailsClicked", "Lkotlin/Function2;", "", "Lkotlin/ParameterName;", "name", "countId", "refundId", "onPendingDetailsClicked",
    "(Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function2;Lkotlin/jvm/functions/Function0;)V",
    "dashboardViewModel", "Lcom/selvivan/henner/core/ui/dashboard/model/DashboardViewModel;", "getDashboardViewModel",
    "()Lcom/selvivan/henner/core/ui/dashboard/model/DashboardViewModel;", "setDashboardViewModel",
    "(Lcom/selvivan/henner/core/ui/dashboard/model/DashboardViewModel;)V", "showNewBadge", "", "getShowNewBadge",
    "()Z", "setShowNewBadge", "(Z)V", "buildModels", "", "core_release"})
public final class DashboardEpoxyController extends EpoxyController {
    private DashboardViewModel dashboardViewModel;
    private boolean showNewBadge;
    private final Function0<Object> onCreateEclaimingClicked;
    private final Function0<Object> onPendingDetailsClicked;
    private final Function2<Integer, Integer, Object> onRefundDetailsClicked;

    public DashboardEpoxyController(Function0<? extends Object> onCreateEclaimingClicked, Function2<? super Integer, ? super Integer, ? extends Object> onRefundDetailsClicked, Function0<? extends Object> onPendingDetailsClicked) {
        super();
        Intrinsics.checkParameterIsNotNull(onCreateEclaimingClicked, "onCreateEclaimingClicked");

        Intrinsics.checkParameterIsNotNull(onRefundDetailsClicked, "onRefundDetailsClicked");

        Intrinsics.checkParameterIsNotNull(onPendingDetailsClicked, "onPendingDetailsClicked");

        this.onCreateEclaimingClicked = (Function0<Object>) onCreateEclaimingClicked;
        this.onRefundDetailsClicked = (Function2<Integer, Integer, Object>) onRefundDetailsClicked;
        this.onPendingDetailsClicked = (Function0<Object>) onPendingDetailsClicked;
    }

    public final DashboardViewModel getDashboardViewModel() {
        return dashboardViewModel;
    }

    public final void setDashboardViewModel(DashboardViewModel dashboardViewModel) {
        this.dashboardViewModel = dashboardViewModel;
    }

    public final boolean getShowNewBadge() {
        return showNewBadge;
    }

    public final void setShowNewBadge(boolean showNewBadge) {
        this.showNewBadge = showNewBadge;
    }

    @Override
    protected void buildModels() {
        DashboardViewModel dashboardViewModel = this.dashboardViewModel;
        if (dashboardViewModel != null) {
            DashboardRefundInfo refundInfo = dashboardViewModel.getRefundInfo();
            boolean hasViewModel = this.dashboardViewModel != null;
            boolean hasPendings = dashboardViewModel.getPendingCount() > 0;

            EpoxyModel<ConstraintLayout> modelWithId = new DashboardReimbursementTitleEpoxyModel().id((CharSequence) "DashboardReimbursementTitleEpoxyModel");
            EpoxyController controller = (EpoxyController) this;
            modelWithId.addTo(controller);
            new DashboardBlankSpaceEpoxyModel().id((CharSequence) "EclaimingDashboardBlankSpace_First").addTo(controller);
            new DashboardEmptyRefundsEpoxyModel().id((CharSequence) "EclaimingDashboardEmptyRefundsEpoxyModel").addIf(!hasPendings && refundInfo == null, controller);
            new DashboardPendingsEpoxyModel(onPendingDetailsClicked).id((CharSequence) "EclaimingDashboardPendingsEpoxyModel").addIf(hasPendings, controller);
            if (refundInfo != null) {
                new DashboardRefundedEpoxyModel(refundInfo.getTitle(), refundInfo.getBeneficiaryName(), refundInfo.getAmount(), refundInfo.getActFamilyCode(), refundInfo.getDate(), refundInfo.getCountId(), refundInfo.getRefundId(), onRefundDetailsClicked).id(new Number[]{(Number) Integer.valueOf(refundInfo.getRefundId())}).addTo(controller);
            }
            new DashboardBlankSpaceEpoxyModel().id((CharSequence) "EclaimingDashboardBlankSpace_Second").addIf(hasViewModel, controller);
        }

        new DashboardButtonCreateEpoxyModel(onCreateEclaimingClicked, showNewBadge).id((CharSequence) "EclaimingDashboardCreateEpoxyModel").addTo((EpoxyController) this);
    }
}
