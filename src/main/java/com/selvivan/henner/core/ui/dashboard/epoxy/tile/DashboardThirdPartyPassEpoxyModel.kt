/*
 * Epoxy model for a dashboard tile leading to a third-party pass screen. bind chooses one of two
 * background colors from the flag, sets the title from the given string resource id and makes the
 * whole tile call the supplied lambda when clicked. The title id and the callback are left out of
 * equals and hashCode.
 */
package com.selvivan.henner.core.ui.dashboard.epoxy.tile

import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.selvivan.henner.core.R

class DashboardThirdPartyPassEpoxyModel(
        private val onHealthPassClicked: () -> Any,
        private val secondaryColor :Boolean,
        private val titleResourceId :Int
) : EpoxyModel<ConstraintLayout>() {

    override fun getDefaultLayout(): Int = R.layout.dashboard_third_party_pass_row

    override fun bind(layout: ConstraintLayout) {
        if (layout == null) return

        // Both branches set a color, so a recycled view never keeps the previous tile's
        // background: false gives dashboard_primary_six, true gives dashboard_primary_one.
        if (!secondaryColor){
            layout.setBackgroundColor(ContextCompat.getColor(layout.context,R.color.dashboard_primary_six))
        } else {
            layout.setBackgroundColor(ContextCompat.getColor(layout.context,R.color.dashboard_primary_one))
        }

        // titleResourceId must name a string resource; otherwise getString throws
        // Resources.NotFoundException.
        layout.findViewById<TextView>(R.id.third_party_pass_tile_title)!!.text = layout.resources.getString(titleResourceId)

        layout.setOnClickListener {
            onHealthPassClicked.invoke()
        }
    }

    // Only the color flag takes part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DashboardThirdPartyPassEpoxyModel

        return secondaryColor == other.secondaryColor
    }

    override fun hashCode(): Int {
        // Hash matches equals: the base hash times 31 plus the flag's hash.
        return 31 * super.hashCode() + secondaryColor.hashCode()
    }

}
