/*
 * Kodein type token capturing DateFormatter, resolved as the question-step presenter's last
 * argument.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.github.salomonbrys.kodein.TypeReference;

public final class QuestionStepFlowToken
    extends TypeReference<DateFormatter> {


}
