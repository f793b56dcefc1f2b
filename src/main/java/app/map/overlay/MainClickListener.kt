/*
 * Handles clicks on the main-screen buttons: the action code given at construction picks one
 * branch of onClick. Most branches style the activity window through DialogUtils and open a dialog
 * fragment. Codes 2, 3 and 8 work directly on the activity's map, ruler and point editor. The code
 * never changes, so each listener always runs the same branch.
 */
package app.map.overlay

import android.view.View
import app.stations.ListFilter
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.adminlogin.AdminLoginDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsListDialogFragment
import com.cytaza.rtknet2.presentation.ui.list.ListDialogFragment
import com.cytaza.rtknet2.presentation.ui.news.NewsDialogFragment
import com.cytaza.rtknet2.presentation.ui.search.SearchDialogFragment
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import org.osmdroid.util.GeoPoint
import utils.DialogUtils

class MainClickListener(private val activity: MainActivity, private val action: Int) :
    View.OnClickListener {
    /**
     * OnClickListener for main buttons
     */
    override fun onClick(v: View?) {
        // Codes 0 to 8 have their own branch; any other value, negative ones included, opens the
        // tools dialog.
        when (action) {
            0 -> {
                // offline list button
                DialogUtils.applyWindowStyle(activity.window, activity.applicationContext)
                ListDialogFragment().apply {
                    this.state = ListFilter.Offline
                    show(this@MainClickListener.activity.supportFragmentManager, "list")
                }
            }

            1 -> {
                // admin login button
                DialogUtils.applyWindowStyle(activity.window, activity.applicationContext)
                val adminDialog = AdminLoginDialogFragment()
                adminDialog.show(activity.supportFragmentManager, "list")
                // The map is redrawn right after show, which only commits the dialog transaction,
                // so this does not wait for a login.
                activity.invalidateMap()
            }

            2 -> {
                // ruler clear
                activity.apply {
                    // Every ruler field is asserted non-null, so this branch throws unless the
                    // ruler was set up before; the points and line are emptied rather than
                    // discarded.
                    val binding = activity.binding!!
                    rulerOverlay!!.items.remove(rulerPoint1!!)
                    rulerOverlay!!.items.remove(rulerPoint2!!)
                    rulerLine!!.setPoints(listOf())
                    binding.fabHolder.fab.visibility = View.GONE
                    binding.rulerPanel.visibility = View.GONE
                    viewModel.updateViewport(null, null)
                    invalidateMap()
                }
            }

            3 -> {
                // ruler mode
                activity.toggleRuler()
            }

            4 -> {
                //Coordinate Systems
                DialogUtils.applyWindowStyle(activity.window, activity.applicationContext)
                val crsListDialog = CrsListDialogFragment()
                crsListDialog.show(activity.supportFragmentManager, "Crs list")
            }

            5 -> {
                // News
                DialogUtils.applyWindowStyle(activity.window, activity.applicationContext)
                activity.viewModel.newsLive.value = false
                NewsDialogFragment().show(activity.supportFragmentManager, "news")
            }

            6 -> {
                // open search form
                DialogUtils.applyWindowStyle(activity.window, activity.applicationContext)
                // Location tracking is paused while the search dialog is up; locationOverlay must
                // exist or this throws.
                activity.locationOverlay!!.pause()
                SearchDialogFragment().apply {
                    show(this@MainClickListener.activity.supportFragmentManager, "search")
                }
            }

            7 -> {
                //open favourites
                DialogUtils.applyWindowStyle(activity.window, activity.applicationContext)
                // Like search, opening favourites pauses the location overlay first.
                activity.locationOverlay!!.pause()
                ListDialogFragment().apply {
                    this.state = ListFilter.Favourites
                    show(this@MainClickListener.activity.supportFragmentManager, "list")
                }
            }

            //add point
            8 -> {
                DialogUtils.applyWindowStyle(activity.window, activity.applicationContext)
                // The new point defaults to the map's centre; the cast throws if mapCenter is not
                // a GeoPoint, and tapPointLive is set before showPointEdit(null) runs.
                activity.viewModel.tapPointLive.value = activity.run {
                    binding!!.mapView.mapCenter.let {
                        it as GeoPoint
                    }
                }
                activity.locationOverlay!!.pause()
                activity.showPointEdit(null)
            }

            else -> {
                // tools button
                DialogUtils.applyWindowStyle(activity.window, activity.applicationContext)
                val toolsDialog = ToolsDialogFragment()
                toolsDialog.show(activity.supportFragmentManager, "tools")
            }
        }
    }

}
