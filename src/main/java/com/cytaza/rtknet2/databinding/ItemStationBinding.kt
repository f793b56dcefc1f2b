/*
 * Holds the views of one item_station row: the text block with its name, place, distance and port
 * texts, the status image, the favourite button and the progress bar. inflate builds the row, and
 * bind looks up each view below the ConstraintLayout root, in constructor order. Any id that finds
 * nothing stops the lookups with a NullPointerException that names it, so a built binding has all
 * eight views.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of item_station, one row of the base-station list. FavouriteViewHolder reads the root as
 * h and the text block as e.
 */
class ItemStationBinding(
    private val rootView: ConstraintLayout,
    @JvmField val e: LinearLayout,
    @JvmField val tvName: TextView,
    @JvmField val tvPlace: TextView,
    @JvmField val tvDistance: TextView,
    @JvmField val tvPort: TextView,
    @JvmField val ivStatus: ImageView,
    @JvmField val favouriteButton: ImageButton,
    @JvmField val progressBar: ProgressBar
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The row root (FavouriteViewHolder calls it h). */
    val h: ConstraintLayout get() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemStationBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemStationBinding {
            val root = inflater.inflate(R.layout.item_station, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ItemStationBinding {
            var id: Int
            run {
                // Field names differ from the ids: e is the view under item_station_content, and
                // the tv and iv fields come from item_station_name, _place, _distance, _port and
                // _status.
                id = R.id.item_station_content
                val e = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.item_station_name
                val tvName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.item_station_place
                val tvPlace = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.item_station_distance
                val tvDistance = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.item_station_port
                val tvPort = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.item_station_status
                val ivStatus = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                id = R.id.favourite_button
                val favouriteButton = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
                id = R.id.item_station_progress
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
                // The root cast requires the layout root to be a ConstraintLayout; a row root of
                // another class throws a ClassCastException here, after all lookups have
                // succeeded.
                return ItemStationBinding(view as ConstraintLayout, e, tvName, tvPlace, tvDistance, tvPort, ivStatus, favouriteButton, progressBar)
            }
            // If only item_station_port is absent, the name, place and distance lookups succeed,
            // the port lookup returns null, and the message ends in id/item_station_port.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
