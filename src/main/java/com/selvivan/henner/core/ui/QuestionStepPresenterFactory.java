/*
 * Builds an EclaimingQuestionStepPresenter inside a Kodein no-argument binding, as a one-argument
 * Kotlin function shared through INSTANCE. invoke checks the receiver and reaches its Kodein
 * through KodeinAwareBase. It resolves six untagged dependencies by type token: view, Navigator,
 * EclaimingManager, AttachmentManager, ReimbursementTagManager and DateFormatter. They reach the
 * constructor in that order.
 */
package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.KodeinAwareBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.eclaiming.create.question.EclaimingQuestionStepContract;
import com.selvivan.henner.core.ui.eclaiming.create.question.EclaimingQuestionStepPresenter;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

final class QuestionStepPresenterFactory
    extends Lambda<EclaimingQuestionStepPresenter> implements Function1<NoArgBindingKodein, EclaimingQuestionStepPresenter> {

    /**
     * Singleton instance.
     */
    public static final QuestionStepPresenterFactory INSTANCE = new QuestionStepPresenterFactory();

    /**
     * Constructor.
     */
    QuestionStepPresenterFactory() {
        // Arity one matches Function1's single receiver argument.
        super(1);
    }

    @Override
    public final EclaimingQuestionStepPresenter invoke(NoArgBindingKodein receiver) {
        // A null receiver is rejected before any lookup.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The cast exposes getKodein(); a receiver that is not a KodeinAwareBase throws
        // ClassCastException.
        final com.github.salomonbrys.kodein.KodeinAwareBase receiver$0 = (com.github.salomonbrys.kodein.KodeinAwareBase) receiver;

        // Each argument is resolved left to right by the token's captured type, not its class
        // name, so QuestionStepFlowToken yields the DateFormatter. Any lookup that finds no
        // binding stops construction.
        return new EclaimingQuestionStepPresenter((EclaimingQuestionStepContract.View) receiver$0.getKodein().Instance((TypeToken) new QuestionStepViewToken(), null),
                (Navigator) receiver$0.getKodein().Instance((TypeToken) new QuestionStepSessionToken(), null),
                (EclaimingManager) receiver$0.getKodein().Instance((TypeToken) new QuestionStepRepositoryToken(), null),
                (AttachmentManager) receiver$0.getKodein().Instance((TypeToken) new QuestionStepAttachmentToken(), null),
                (ReimbursementTagManager) receiver$0.getKodein().Instance((TypeToken) new QuestionStepAnalyticsToken(), null),
                (DateFormatter) receiver$0.getKodein().Instance((TypeToken) new QuestionStepFlowToken(), null));
    }

}
