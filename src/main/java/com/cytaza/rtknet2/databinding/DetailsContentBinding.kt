package com.cytaza.rtknet2.databinding

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of details_content, the expandable row of the station details (alert, Hive,
 * login, weather). The constructor order is the one DetailsBindingInflater passes.
 */
class DetailsContentBinding(
    private val rootView: HorizontalScrollView,
    @JvmField val arrow: ImageView,
    @JvmField val hivebutton: MaterialButton,
    @JvmField val weatherIcon: ImageView,
    @JvmField val weatherPlaceholder: LinearLayout,
    @JvmField val weatherProgressbar: ProgressBar,
    @JvmField val tvLogin: TextView,
    /** The alert's icon; a tap shows the alert's message (DetailsActionListener 0). */
    @JvmField val activeAlertIndicator: TextView,
    @JvmField val weatherText: TextView
) : ViewBinding {
    /**
     * The row properties below hand out the constructor's views under other names, so a visibility
     * change through one shows on the other. headerView looks its view up on every read and throws
     * if it is absent.
     */
    override fun getRoot(): HorizontalScrollView = rootView

    /** The row that expand/collapse shows and hides (DispatchFunction 7 calls it the header). */
    val headerView: View get() = rootView.findViewById<View>(R.id.details_content_row)!!
    /** Shown when expanded only while the station has an alert (id 2131362896). */
    val coordinatesRow: View get() = activeAlertIndicator
    /** Shown when expanded only while the station has a Hive page (id 2131362017). */
    val timeRow: View get() = hivebutton
    /** Shown when expanded only when a login is stored (id 2131362813). */
    val loginRow: View get() = tvLogin
    /** The arrow that turns with expand/collapse. */
    val arrowView: View get() = arrow

    companion object {
        @JvmStatic
        fun bind(view: View): DetailsContentBinding {
            // id is set before run, so the throw below always names the view whose lookup failed
            // last.
            var id = R.id.details_arrow
            run {
                // findChildViewById searches the children of view, not view itself, so the root's
                // own id never matches.
                val arrow = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                id = R.id.hive_button
                val hivebutton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.weather_icon
                val weatherIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                id = R.id.weather_placeholder
                val weatherPlaceholder = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.weather_progressbar
                val weatherProgressbar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
                id = R.id.details_login_text
                val tvLogin = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.active_alert_indicator
                val activeAlertIndicator = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.weather_text
                val weatherText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                // view must be a HorizontalScrollView, or the cast throws ClassCastException.
                return DetailsContentBinding(
                    view as HorizontalScrollView, arrow, hivebutton, weatherIcon,
                    weatherPlaceholder, weatherProgressbar, tvLogin, activeAlertIndicator, weatherText
                )
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
