/*
 * Epoxy model for a dashboard row holding a button that starts an e-claiming flow and a "new"
 * badge shown or hidden by a flag. On each bind it sets the badge's visibility and z-order, the
 * button label and a click listener that calls the supplied lambda. Equality covers only the badge
 * flag on top of the base model's state, which Epoxy compares to decide whether a row must be
 * rebound.
 */
package com.selvivan.henner.core.ui.dashboard.epoxy.model

import android.support.constraint.ConstraintLayout
import android.support.v4.view.ViewCompat
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.selvivan.henner.core.R

class DashboardButtonCreateEpoxyModel(
        private val onCreateEclaimingClicked: () -> Any,
        private val showNewBadge: Boolean
) : EpoxyModel<ConstraintLayout>() {

    /**
     * bind expects this layout to contain the badge TextView and the button; a missing view makes
     * the !! calls throw.
     */
    override fun getDefaultLayout(): Int = R.layout.dashboard_create_eclaiming_row

    override fun bind(layout: ConstraintLayout) {
        if (layout == null) return
        // The badge visibility is set on every bind so a recycled view follows showNewBadge.
        if (!showNewBadge) {
            layout.findViewById<TextView>(R.id.tv_eclaiming_dashboard_new_badge)!!.visibility = View.GONE
        } else {
            layout.findViewById<TextView>(R.id.tv_eclaiming_dashboard_new_badge)!!.visibility = View.VISIBLE
        }
        // Elevation and translationZ of 5 raise the badge's z-order so it draws over siblings such
        // as the button; ViewCompat does nothing on API levels without elevation.
        ViewCompat.setElevation(layout.findViewById<TextView>(R.id.tv_eclaiming_dashboard_new_badge)!!, 5.0F)
        ViewCompat.setTranslationZ(layout.findViewById<TextView>(R.id.tv_eclaiming_dashboard_new_badge)!!, 5.0F)
        layout.findViewById<Button>(R.id.create_eclaiming_button)!!.text = layout.resources.getText(R.string.eclaiming_dashboard_ask_for_a_refund_btn)
        // Each bind replaces any earlier listener, and the lambda's return value is ignored.
        layout.findViewById<Button>(R.id.create_eclaiming_button)!!.setOnClickListener{
            onCreateEclaimingClicked.invoke()
        }
    }

    /**
     * The click lambda is not compared, so two models differing only in callback count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DashboardButtonCreateEpoxyModel

        return showNewBadge == other.showNewBadge
    }

    override fun hashCode(): Int {
        // Combines the base hash with the flag using the 31 multiplier, so models that are equal
        // get equal hashes.
        return 31 * super.hashCode() + showNewBadge.hashCode()
    }

}
