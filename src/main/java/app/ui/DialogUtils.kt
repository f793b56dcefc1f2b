package app.ui

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.RemoteViews
import com.cytaza.rtknet2.R

/** The shared dialog helpers under the name the widgets and sheets of app.ui import. */
typealias DialogUtils = utils.DialogUtils

/**
 * Ends a refresh of the favourite stations widget [widgetId]: the refresh icon comes back and the
 * progress bar goes.
 */
fun utils.DialogUtils.updateWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
    // A new RemoteViews records only the two changes below. The rest of the widget keeps its
    // current state.
    val views = RemoteViews(context.packageName, R.layout.rtknet_widget)
    views.setViewVisibility(R.id.refreshImageView, View.VISIBLE)
    views.setViewVisibility(R.id.progressBar, View.GONE)
    // A partial update applies only the recorded changes. A full update would reset every other
    // view in the layout.
    manager.partiallyUpdateAppWidget(widgetId, views)
}

/** Puts the "no favourite stations" text in the empty view of every favourite stations widget. */
fun utils.DialogUtils.showEmptyMessage(context: Context) {
    val manager = AppWidgetManager.getInstance(context)
    // Only widgets of this provider class get the text. If there are none, ids is empty and
    // nothing is updated.
    val ids = manager.getAppWidgetIds(
        ComponentName(context, "com.cytaza.rtknet2.presentation.ui.widgetbases.RtknetWidget")
    )
    val views = RemoteViews(context.packageName, R.layout.rtknet_widget)
    views.setTextViewText(R.id.empty_view, context.getString(R.string.widget_bases_empty))
    // One RemoteViews serves every id, since each widget gets the same change.
    for (id in ids) manager.partiallyUpdateAppWidget(id, views)
}

/** Run on a sheet's window after a selection changes in it: no keyboard stays open. */
fun updateDialogWindow(window: Window?, context: Context) = utils.DialogUtils.hideKeyboard(window, context)
