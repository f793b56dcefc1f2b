/*
 * Runs a home-screen widget whose list rows come from WidgetService. onUpdate lays out each widget
 * id and wires three broadcasts back to this class: a row tap, the refresh icon and the title.
 * onReceive turns them into work: row taps and title taps start MainActivity, with the row tap
 * carrying the row's double array, and refresh re-runs onUpdate and then shows a progress bar.
 */
package com.cytaza.rtknet2.presentation.ui.widgetbases

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.presentation.ui.MainActivity

class RtknetWidget : AppWidgetProvider() {

    /**
     * super.onReceive runs after the custom cases, so the framework's standard widget broadcasts
     * still reach onUpdate and the other provider callbacks.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val manager = AppWidgetManager.getInstance(context)
        when(intent.action) {
            "com.example.rtknet.NAVIGATE_TO_GEO_POINT" -> {
                // The framework merges the tapped row's fill-in intent into the click template,
                // and this array comes from that merge; it is null if the row supplied none, and
                // is forwarded as is.
                val item = intent.getDoubleArrayExtra("com.example.rtknet.EXTRA_ITEM")
                val startIntent = Intent(context, MainActivity::class.java)
                startIntent.putExtra("extraData", item)
                // NEW_TASK is required when starting an activity from a receiver context;
                // SINGLE_TOP hands the intent to an instance already on top instead of creating
                // another.
                startIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(startIntent)
            }
            "com.example.rtknet.REFRESH_ACTION" -> {
                val ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                if (ids != null) {
                    onUpdate(context, manager, ids)
                    // Show the progress indicator until the list is reloaded
                    val rv = RemoteViews(context.packageName, R.layout.rtknet_widget)
                    for (appWidgetId in ids) {
                        rv.setViewVisibility(R.id.refreshImageView, View.GONE)
                        rv.setViewVisibility(R.id.progressBar, View.VISIBLE)
                        // This partial update is sent after the full updateAppWidget in onUpdate,
                        // which would otherwise reset both views to the layout defaults; a partial
                        // update leaves the adapter and click intents in place.
                        manager.partiallyUpdateAppWidget(appWidgetId, rv)
                    }
                }
            }
            "com.example.rtknet.OPEN_ACTION" -> {
                val startIntent = Intent(context, MainActivity::class.java)
                startIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(startIntent)
            }
        }

        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            val widgetService = Intent(context, WidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Putting the intent's URI form into data makes intents for different widget ids
                // unequal, because Intent.filterEquals ignores extras, so each widget gets its own
                // list factory.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            val views = RemoteViews(context.packageName, R.layout.rtknet_widget)
            views.setRemoteAdapter(R.id.widget_list, widgetService)
            views.setEmptyView(R.id.widget_list, R.id.empty_view)

            val clickIntent = Intent(context, RtknetWidget::class.java)
            clickIntent.action = "com.example.rtknet.NAVIGATE_TO_GEO_POINT"
            clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            clickIntent.data = Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME))
            // FLAG_MUTABLE lets each row's fill-in intent add its extras to this template; an
            // immutable template would drop them.
            val clickPendingIntent = PendingIntent.getBroadcast(
                context, 0, clickIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setPendingIntentTemplate(R.id.widget_list, clickPendingIntent)

            val refreshIntent = Intent(context, RtknetWidget::class.java)
            refreshIntent.action = "com.example.rtknet.REFRESH_ACTION"
            refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            val pendingRefreshIntent = PendingIntent.getBroadcast(
                context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.refreshImageView, pendingRefreshIntent)

            val openIntent = Intent(context, RtknetWidget::class.java)
            openIntent.action = "com.example.rtknet.OPEN_ACTION"
            openIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            val pendingOpenIntent = PendingIntent.getBroadcast(
                context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.title_layout, pendingOpenIntent)

            appWidgetManager.updateAppWidget(appWidgetId, views)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list)
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }


}
