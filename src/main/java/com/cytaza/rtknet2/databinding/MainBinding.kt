/*
 * Holds the views of the main map screen layout as typed fields, together with two nested bindings
 * for its includes. inflate builds the layout and passes its FrameLayout root to bind. bind looks
 * up twenty-eight plain views in constructor order, then hands the views under R.id.controls and
 * R.id.map_controls to FabHolder.bind and MapControlsBinding.bind. Only when all thirty lookups
 * succeed does it construct the binding; otherwise the first id that found nothing is named in a
 * thrown NullPointerException.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.FabHolder
import com.cytaza.rtknet2.R
import org.osmdroid.views.MapView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * View binding of main, the map screen: the map, the status line and progress, the tool buttons,
 * the nearest-station panel, the ruler panel and the two includes (map_controls at the top end,
 * map_fabs at the bottom end). mapView is the map under its other name; fabHolder is the
 * "controls" include and settingsSwitchGroup the "map_controls" include under the names some
 * callers use.
 */
class MainBinding(
    private val rootView: FrameLayout,
    @JvmField val map: MapView,
    @JvmField val statusText: TextView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val coordLayout: LinearLayout,
    @JvmField val fab: ExtendedFloatingActionButton,
    @JvmField val locationButton: MaterialButton,
    @JvmField val tileButton: MaterialButton,
    @JvmField val searchButton: MaterialButton,
    @JvmField val favouritesButton: MaterialButton,
    @JvmField val crsButton: MaterialButton,
    @JvmField val newsButton: MaterialButton,
    @JvmField val newsBadge: View,
    @JvmField val toolsButton: MaterialButton,
    @JvmField val ggsButton: MaterialButton,
    @JvmField val rulerButton: MaterialButton,
    @JvmField val addPointButton: MaterialButton,
    @JvmField val stationsPanel: LinearLayout,
    @JvmField val firstLocationButton: Button,
    @JvmField val secondLocationButton: Button,
    @JvmField val stationButton1: Button,
    @JvmField val stationButton2: Button,
    @JvmField val stationButton3: Button,
    @JvmField val stationButton4: Button,
    @JvmField val stationButton5: Button,
    @JvmField val copyButton: Button,
    @JvmField val connectButton: Button,
    @JvmField val rulerPanel: LinearLayout,
    @JvmField val rulerText: TextView,
    @JvmField val controls: FabHolder,
    @JvmField val mapControls: MapControlsBinding
) : ViewBinding {
    /**
     * Initialized from the constructor parameter, so mapView and map are the same MapView object,
     * not a copy. The same holds for fabHolder with controls and settingsSwitchGroup with
     * mapControls, and none of these fields can be reassigned.
     */
    @JvmField val mapView: MapView = map
    @JvmField val fabHolder: FabHolder = controls
    @JvmField val settingsSwitchGroup: MapControlsBinding = mapControls

    /**
     * Returns the view that bind received and cast to FrameLayout, so the main layout's root has
     * to be of that class.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MainBinding {
            val root = inflater.inflate(R.layout.main, parent, false)
            // With attachToParent true the parent must be non-null, as parent!! throws otherwise.
            // The inflater itself never attaches, so that bind receives the layout root.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): MainBinding {
            var id: Int
            run {
                id = R.id.map
                // The map is the first lookup, so a layout without R.id.map fails before any other
                // view is checked, with id/map in the message.
                val map = ViewBindings.findChildViewById<MapView>(view, id) ?: return@run
                id = R.id.status_text
                val statusText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
                id = R.id.coord_layout
                val coordLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.fab
                val fab = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@run
                id = R.id.location_button
                val locationButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.tile_button
                val tileButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.search_button
                val searchButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.favourites_button
                val favouritesButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.crs_button
                val crsButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.news_button
                val newsButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.news_badge
                // newsBadge is found as a plain View, so any view class under news_badge is
                // accepted.
                val newsBadge = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                id = R.id.tools_button
                val toolsButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.ggs_button
                val ggsButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.ruler_button
                val rulerButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.add_point_button
                val addPointButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.stations_panel
                val stationsPanel = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.first_location_button
                val firstLocationButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.second_location_button
                val secondLocationButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.station_button_1
                // The five station buttons are separate fields looked up by station_button_1 to
                // station_button_5; a layout with only the first four fails at station_button_5.
                val stationButton1 = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.station_button_2
                val stationButton2 = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.station_button_3
                val stationButton3 = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.station_button_4
                val stationButton4 = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.station_button_5
                val stationButton5 = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.copy_button
                val copyButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.connect_button
                val connectButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.ruler_panel
                val rulerPanel = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.ruler_text
                val rulerText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.controls
                // The include is fetched as a plain View and its binding is built right away.
                // Anything FabHolder.bind throws therefore surfaces before map_controls is looked
                // up.
                val controlsView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                val controls = FabHolder.bind(controlsView)
                id = R.id.map_controls
                // A lookup that finds nothing for map_controls is reported only after
                // FabHolder.bind has already run on the controls include; the throw below names
                // id/map_controls.
                val mapControlsView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                val mapControls = MapControlsBinding.bind(mapControlsView)
                // The arguments must follow the constructor's order exactly. Neighbouring
                // parameters often share a type, such as the nine Button parameters from
                // firstLocationButton to connectButton, so a swap still compiles but binds a view
                // to the wrong field.
                return MainBinding(
                    view as FrameLayout, map, statusText, progressBar, coordLayout, fab, locationButton, tileButton, searchButton, favouritesButton, crsButton, newsButton, newsBadge, toolsButton, ggsButton, rulerButton, addPointButton, stationsPanel, firstLocationButton, secondLocationButton, stationButton1, stationButton2, stationButton3, stationButton4, stationButton5, copyButton, connectButton, rulerPanel, rulerText,
                    controls, mapControls
                )
            }
            // id holds the last id assigned in the run block, which is the lookup that returned
            // null. For example, a layout without ruler_text gives a message ending in
            // id/ruler_text.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
