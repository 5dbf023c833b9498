/*
 * Epoxy model for a dashboard tile that opens the user's requests and shows a count of new
 * messages. bind hides the counter first, shows it only for a positive count, and makes the whole
 * tile call the supplied lambda when clicked. Equality covers the count on top of the base model's
 * state, so a changed count leads Epoxy to rebind the tile.
 */
package com.selvivan.henner.core.ui.dashboard.epoxy.tile

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.selvivan.henner.core.R

class DashboardDemandsEpoxyModel(
        private val onDemandsClicked: () -> Any,
        private val messagesCount: Int?
) : EpoxyModel<ConstraintLayout>() {

    override fun getDefaultLayout(): Int = R.layout.dashboard_my_requests_row

    override fun bind(layout: ConstraintLayout) {
        if (layout == null) return
        // Null or a count of zero or less hides the counter; only positive
        // counts set text and show it.
        layout.findViewById<TextView>(R.id.new_messages_count)!!.visibility = View.GONE
        messagesCount?.let {
            if (it > 0) {
                // For example, a count of 3 sets the text "3" and shows the counter, while 0 or -2
                // leaves it gone.
                layout.findViewById<TextView>(R.id.new_messages_count)!!.text = messagesCount.toString()
                layout.findViewById<TextView>(R.id.new_messages_count)!!.visibility = View.VISIBLE
            }
        }

        layout.setOnClickListener {
            onDemandsClicked.invoke()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DashboardDemandsEpoxyModel

        return messagesCount == other.messagesCount
    }

    override fun hashCode(): Int {
        // A null count hashes like 0, so null and 0 share a hash, but equals still tells them
        // apart.
        return 31 * super.hashCode() + (messagesCount ?: 0)
    }
}
