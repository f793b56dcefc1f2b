package com.cytaza.rtknet2.satellite_map.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of fragment_satellite_map (satellite sky map).
 */
class FragmentSatelliteMapBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val header: com.cytaza.rtknet2.databinding.SatelliteHeaderBinding,
    @JvmField val topPanel: android.widget.LinearLayout,
    @JvmField val rotationModeText: android.widget.TextView,
    @JvmField val rotationButton: MaterialButton,
    @JvmField val infoButton: MaterialButton,
    @JvmField val contentLayout: android.widget.LinearLayout,
    @JvmField val satelliteView: com.cytaza.rtknet2.satellite_map.view.SatelliteView,
    @JvmField val zoomPanel: android.widget.LinearLayout,
    @JvmField val infoPanel: android.widget.LinearLayout,
    @JvmField val closeButton: MaterialButton?,
    @JvmField val showControlsButton: MaterialButton,
    @JvmField val bottomPanel: android.widget.LinearLayout,
    @JvmField val gpsCountText: android.widget.TextView,
    @JvmField val glonassCountText: android.widget.TextView,
    @JvmField val beidouCountText: android.widget.TextView,
    @JvmField val irnssCountText: android.widget.TextView,
    @JvmField val galileoCountText: android.widget.TextView,
    @JvmField val qzssCountText: android.widget.TextView,
    @JvmField val totalCountText: android.widget.TextView,
    @JvmField val recyclerView: androidx.recyclerview.widget.RecyclerView,
    @JvmField val emptyLayout: android.widget.LinearLayout
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentSatelliteMapBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSatelliteMapBinding {
            val root = inflater.inflate(R.layout.fragment_satellite_map, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentSatelliteMapBinding {
            var id: Int
            run {
                id = R.id.satellite_header
                val headerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                val header = com.cytaza.rtknet2.databinding.SatelliteHeaderBinding.bind(headerView)
                id = R.id.topPanel
                val topPanel = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, id) ?: return@run
                id = R.id.rotationModeText
                val rotationModeText = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.rotationButton
                val rotationButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.infoButton
                val infoButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.contentLayout
                val contentLayout = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, id) ?: return@run
                id = R.id.satelliteView
                val satelliteView = ViewBindings.findChildViewById<com.cytaza.rtknet2.satellite_map.view.SatelliteView>(view, id) ?: return@run
                id = R.id.zoomPanel
                val zoomPanel = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, id) ?: return@run
                id = R.id.infoPanel
                val infoPanel = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, id) ?: return@run
                id = R.id.closeButton
                val closeButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                id = R.id.showControlsButton
                val showControlsButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.bottomPanel
                val bottomPanel = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, id) ?: return@run
                id = R.id.gpsCountText
                val gpsCountText = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.glonassCountText
                val glonassCountText = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.beidouCountText
                val beidouCountText = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.irnssCountText
                val irnssCountText = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.galileoCountText
                val galileoCountText = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.qzssCountText
                val qzssCountText = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.totalCountText
                val totalCountText = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(view, id) ?: return@run
                id = R.id.emptyLayout
                val emptyLayout = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, id) ?: return@run
                return FragmentSatelliteMapBinding(view as android.widget.LinearLayout, header, topPanel, rotationModeText, rotationButton, infoButton, contentLayout, satelliteView, zoomPanel, infoPanel, closeButton, showControlsButton, bottomPanel, gpsCountText, glonassCountText, beidouCountText, irnssCountText, galileoCountText, qzssCountText, totalCountText, recyclerView, emptyLayout)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
