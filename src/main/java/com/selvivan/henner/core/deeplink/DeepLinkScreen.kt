/*
 * Each value holds a string resource id rather than a literal, so the word a link is matched by
 * lives in the app's resources and is read through resId.
 */
package com.selvivan.henner.core.deeplink

import com.selvivan.henner.core.R

/**
 * What a deep link asks for, named by its authority: a screen to display, or a care provider to find.
 */
enum class DeepLinkScreen(val resId: Int) {
    DISPLAY(R.string.deep_link_display),
    FIND_PROFESSIONAL(R.string.deep_link_find_professional)
}

/**
 * The screen a display deep link opens, named by the first segment of its path.
 */
enum class DeepLinkAction(val resId: Int) {
    HOME(R.string.deep_link_action_home),
    REIMBURSMENTS(R.string.deep_link_action_reimbursements),
    MYDEMANDS(R.string.deep_link_action_my_demands),
    HEALTH_BOOK(R.string.deep_link_action_health_book),
    HEALTH_HOME(R.string.deep_link_action_health_home)
}
