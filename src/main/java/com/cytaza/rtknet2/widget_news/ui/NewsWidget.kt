/*
 * An app widget provider that builds a news list widget. Each update binds the list to
 * NewsWidgetService, which supplies the rows, and attaches broadcast pending intents back to this
 * provider for the refresh button, the header and the list rows. onReceive handles those two
 * actions: refresh reruns onUpdate for the carried ids and swaps the refresh button for a progress
 * bar, and the open action launches the app's launcher activity.
 */
package com.cytaza.rtknet2.widget_news.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.cytaza.rtknet2.R

class NewsWidget : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (i in appWidgetIds.indices) {
            val remoteIntent = Intent(context, NewsWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i])
                // The intent is turned into its own URI and set as data so that intents for
                // different widget ids differ when intents are compared, since extras are ignored
                // in that comparison.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            val views: RemoteViews = RemoteViews(context.packageName, R.layout.widget_layout).apply {
                setRemoteAdapter(R.id.list_view, remoteIntent)
                setEmptyView(R.id.list_view, R.id.empty_view)
                val updateIntent = Intent(context, NewsWidget::class.java).apply {
                    action = REFRESH_ACTION
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                }
                // Both pending intents use request code 0 with FLAG_UPDATE_CURRENT; they stay
                // distinct because their actions differ, and each update replaces their extras
                // with the latest id array.
                val updateButton: PendingIntent = PendingIntent.getBroadcast(
                    context, 0, updateIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setOnClickPendingIntent(R.id.update_button, updateButton)

                val openNewsIntent = Intent(context, NewsWidget::class.java).apply {
                    action = NEWS_REQUEST
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                }
                val openNews: PendingIntent = PendingIntent.getBroadcast(
                    context, 0, openNewsIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setOnClickPendingIntent(R.id.header, openNews)
                // The rows' empty fill-in intents are merged into this template, so a news row opens the app as the header does.
                setPendingIntentTemplate(R.id.list_view, openNews)
            }
            appWidgetManager.updateAppWidget(appWidgetIds[i], views)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        if (intent.action == REFRESH_ACTION) {
            val appWidgetIds: IntArray? = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            if (appWidgetIds != null) {
                onUpdate(
                    context,
                    appWidgetManager,
                    appWidgetIds
                )
                // A fresh RemoteViews from the same layout carries only the two visibility
                // changes, and partiallyUpdateAppWidget merges them into the full views that
                // onUpdate has just set for each id.
                val views: RemoteViews = RemoteViews(context.packageName, R.layout.widget_layout)
                for (i in appWidgetIds.indices) {
                    views.setViewVisibility(R.id.update_button, View.GONE)
                    views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetIds[i], views)
                }
            }
        }
        if (intent.action == NEWS_REQUEST) {

            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // NEW_TASK lets the activity start from a receiver's context, which has no task of its
            // own; SINGLE_TOP reuses the activity if it is already on top instead of stacking a
            // new one.
            intent?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        super.onReceive(context, intent)
    }

    private companion object {
        const val REFRESH_ACTION = "com.example.rtknet.REFRESH_ACTION"
        const val NEWS_REQUEST = "com.example.rtknet.OPEN_ACTION"
    }
}
