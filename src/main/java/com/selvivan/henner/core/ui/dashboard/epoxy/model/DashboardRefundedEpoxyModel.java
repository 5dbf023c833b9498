package com.selvivan.henner.core.ui.dashboard.epoxy.model;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.FamilyActResources;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001Bu\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0004\u0012\u0006\u0010\u0006\u001a\u00020\u0004\u0012\u0006\u0010\u0007\u001a\u00020\u0004\u0012\u0006\u0010\b\u001a\u00020\u0004\u0012\u0006\u0010\t\u001a\u00020\n\u0012\u0006\u0010\u000b\u001a\u00020\n\u00126\u0010\f\u001a2\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000e\u0012\b\b\u000f\u0012\u0004\b\b(\t\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000e\u0012\b\b\u000f\u0012\u0004\b\b(\u000b\u0012\u0004\u0012\u00020\u00100\r\u00a2\u0006\u0002\u0010\u0011J\u0012\u0010\u0012\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0015\u001a\u00020\nH\u0014R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R>\u0010\f\u001a2\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000e\u0012\b\b\u000f\u0012\u0004\b\b(\t\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000e\u0012\b\b\u000f\u0012\u0004\b\b(\u000b\u0012\u0004\u0012\u00020\u00100\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/selvivan/henner/core/ui/dashboard/epoxy/model/refund/DashboardRefundedEpoxyModel;",
    "Lcom/airbnb/epoxy/EpoxyModel;", "Landroid/support/constraint/ConstraintLayout;", "title", "", "beneficiaryName", "amount", "actFamilyCode", "date", "countId", "", "refundId", "onDetailsClicked", "Lkotlin/Function2;", "Lkotlin/ParameterName;", "name", "",
    "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;IILkotlin/jvm/functions/Function2;)V",
    "bind", "", "view", "getDefaultLayout", "core_release"})
public final class DashboardRefundedEpoxyModel extends EpoxyModel<ConstraintLayout> {
    private final String actFamilyCode;
    private final String amount;
    private final String beneficiaryName;
    private final int countId;
    private final String date;
    private final Function2<Integer, Integer, Object> onDetailsClicked;
    private final int refundId;
    private final String title;

    public DashboardRefundedEpoxyModel(String title, String beneficiaryName, String amount, String actFamilyCode, String date, int countId, int refundId, Function2<? super Integer, ? super Integer, ? extends Object> onDetailsClicked) {
        super();
        Intrinsics.checkParameterIsNotNull(title, "title");

        Intrinsics.checkParameterIsNotNull(beneficiaryName, "beneficiaryName");

        Intrinsics.checkParameterIsNotNull(amount, "amount");

        Intrinsics.checkParameterIsNotNull(actFamilyCode, "actFamilyCode");

        Intrinsics.checkParameterIsNotNull(date, "date");

        Intrinsics.checkParameterIsNotNull(onDetailsClicked, "onDetailsClicked");

        this.title = title;
        this.beneficiaryName = beneficiaryName;
        this.amount = amount;
        this.actFamilyCode = actFamilyCode;
        this.date = date;
        this.countId = countId;
        this.refundId = refundId;
        this.onDetailsClicked = (Function2<Integer, Integer, Object>) onDetailsClicked;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.dashboard_refunded_row;
    }

    @Override
    public void bind(ConstraintLayout it) {
        if (it != null) {
            View view = (View) it;
            TextView textView = (TextView) view.findViewById(R.id.refunded_act_title);

            Intrinsics.checkExpressionValueIsNotNull(textView, "it.refunded_act_title");
            textView.setText((CharSequence) title);
            TextView textView2 = (TextView) view.findViewById(R.id.tv_beneficiary_name);

            Intrinsics.checkExpressionValueIsNotNull(textView2, "it.tv_beneficiary_name");
            textView2.setText((CharSequence) beneficiaryName);
            TextView textView3 = (TextView) view.findViewById(R.id.refund_amount);

            Intrinsics.checkExpressionValueIsNotNull(textView3, "it.refund_amount");
            textView3.setText((CharSequence) amount);
            ((ImageView) view.findViewById(R.id.iv_act_family)).setImageResource(FamilyActResources.getFamilyActDrawable(actFamilyCode));
            TextView textView4 = (TextView) view.findViewById(R.id.tv_refund_date);

            Intrinsics.checkExpressionValueIsNotNull(textView4, "it.tv_refund_date");
            textView4.setText((CharSequence) date);
            it.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DashboardRefundedEpoxyModel.this.onDetailsClicked.invoke(DashboardRefundedEpoxyModel.this.countId, DashboardRefundedEpoxyModel.this.refundId);
                }
            });
        }
    }
}
