/*
 * Kodein type token capturing EclaimingManager, used by the question-step presenter's lookup.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.github.salomonbrys.kodein.TypeReference;

public final class QuestionStepRepositoryToken
    extends TypeReference<EclaimingManager> {}
