package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.cytaza.rtknet2.R

/** Ends a refresh of the news widget: the refresh icon comes back and the progress bar goes. */
object NewsWidgetUpdater {
    @JvmStatic
    fun updateWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_layout)
        views.setViewVisibility(R.id.update_button, View.VISIBLE)
        views.setViewVisibility(R.id.progress_bar, View.GONE)
        // A partial update changes only these two visibilities and keeps the rest of the widget's
        // current views.
        manager.partiallyUpdateAppWidget(widgetId, views)
    }
}
