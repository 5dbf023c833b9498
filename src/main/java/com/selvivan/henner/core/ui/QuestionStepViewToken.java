/*
 * Kodein type token capturing EclaimingQuestionStepContract.View, the question-step presenter's
 * view type.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.question.EclaimingQuestionStepContract;
import com.github.salomonbrys.kodein.TypeReference;

public final class QuestionStepViewToken
    extends TypeReference<EclaimingQuestionStepContract.View> {}
