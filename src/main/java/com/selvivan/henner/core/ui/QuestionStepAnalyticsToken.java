/*
 * Kodein type token capturing ReimbursementTagManager, used by the question-step presenter's
 * dependency lookup.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.github.salomonbrys.kodein.TypeReference;

public final class QuestionStepAnalyticsToken
    extends TypeReference<ReimbursementTagManager> {

}
