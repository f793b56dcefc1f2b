/*
 * Binds the dialog_details layout: nineteen children, one of which is the details content wrapped
 * in its own binding. inflate creates the tree and passes its root to bind, which resolves each
 * view by id in a fixed order. bind returns a full binding, or throws a NullPointerException
 * naming the first missing id. timeZoneView is a second name that returns the tvLocalTime object.
 * nearbyButtons builds a new list of the three nearby buttons in order 1, 2, 3 on each access, so
 * index 0 is btnNearby1 and changes to the returned list do not persist.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of dialog_details (station details). The constructor order is the one
 * DetailsBindingInflater passes.
 */
class DialogDetailsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnExpand: MaterialButton,
    @JvmField val btnReport: Button,
    @JvmField val btnVerify: Button,
    @JvmField val btnNearby1: Button,
    @JvmField val btnNearby2: Button,
    @JvmField val btnNearby3: Button,
    @JvmField val ivFavorite: ImageButton,
    @JvmField val content: DetailsContentBinding,
    @JvmField val ivStatus: ImageView,
    @JvmField val nearbyScroll: HorizontalScrollView,
    @JvmField val progressFavorite: ProgressBar,
    @JvmField val tvCoordinates: TextView,
    @JvmField val tvDistance: TextView,
    @JvmField val tvLastOnline: TextView,
    @JvmField val tvLocalTime: TextView,
    @JvmField val tvName: TextView,
    @JvmField val tvPlace: TextView,
    @JvmField val tvPort: TextView,
    @JvmField val tvPortExtra: TextView
) : ViewBinding {
    /**
     * The root must be a ConstraintLayout, since bind casts it to that type.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The local time line (DispatchFunction 8 calls it timeZoneView). */
    val timeZoneView: TextView get() = tvLocalTime

    /** The buttons of the nearest active stations, in order. */
    val nearbyButtons: List<Button> get() = listOf(btnNearby1, btnNearby2, btnNearby3)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogDetailsBinding = inflate(inflater, null, false)

        // The parent only provides layout parameters to the inflated root; attachment happens
        // below and only when asked for.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogDetailsBinding {
            val root = inflater.inflate(R.layout.dialog_details, parent, false)
            // When attachment is requested, a null parent throws NullPointerException through
            // parent!!.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        // Lookups follow the constructor's argument order. return@run leaves only the run block
        // and reaches the throw; the return inside it leaves bind.
        @JvmStatic
        fun bind(view: View): DialogDetailsBinding {
            // Set before the block because the first lookup reads id before any assignment inside
            // it. After a failure it holds the id that was not found.
            var id = R.id.btn_expand
            run {
                val btnExpand = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.btn_report
                val btnReport = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.btn_verify
                val btnVerify = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.btn_nearby_1
                val btnNearby1 = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.btn_nearby_2
                val btnNearby2 = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.btn_nearby_3
                val btnNearby3 = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.iv_favorite
                val ivFavorite = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
                // details_content is found as a plain view and passed to
                // DetailsContentBinding.bind, which binds that subtree's children before the
                // lookups after it run.
                id = R.id.details_content
                val content = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                val contentBinding = DetailsContentBinding.bind(content)
                id = R.id.iv_status
                val ivStatus = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                id = R.id.nearby_scroll
                val nearbyScroll = ViewBindings.findChildViewById<HorizontalScrollView>(view, id) ?: return@run
                id = R.id.progress_favorite
                val progressFavorite = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
                id = R.id.tv_coordinates
                val tvCoordinates = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_distance
                val tvDistance = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_last_online
                val tvLastOnline = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_local_time
                val tvLocalTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_name
                val tvName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_place
                val tvPlace = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_port
                val tvPort = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tv_port_extra
                val tvPortExtra = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                // Example of a failure: if tv_distance is absent, the lookups before it succeed,
                // id holds R.id.tv_distance, and the message names it. With every view found, the
                // root cast here still throws ClassCastException if the root is not a
                // ConstraintLayout.
                return DialogDetailsBinding(
                    view as ConstraintLayout, btnExpand, btnReport, btnVerify, btnNearby1, btnNearby2,
                    btnNearby3, ivFavorite, contentBinding, ivStatus, nearbyScroll, progressFavorite,
                    tvCoordinates, tvDistance, tvLastOnline, tvLocalTime, tvName, tvPlace, tvPort, tvPortExtra
                )
            }
            // getResourceName gives the id's package:type/name form for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
