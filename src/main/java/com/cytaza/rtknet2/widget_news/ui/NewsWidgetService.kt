/*
 * Gives the widget's collection view its row factory. For each requested factory it resolves the
 * two news use cases from Koin and passes them, the application context, the widget manager and
 * the binding intent, which carries the widget id, to NewsWidgetFactory.
 */
package com.cytaza.rtknet2.widget_news.ui

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.NewsWidgetFactory
import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateNewsUseCase
import org.koin.android.ext.android.inject

class NewsWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        val getNewsUseCase: GetNewsUseCase by inject()
        val updateNewsUseCase: UpdateNewsUseCase by inject()
        return NewsWidgetFactory(
            context = applicationContext,
            widgetManager = AppWidgetManager.getInstance(applicationContext),
            intent = intent,
            getNewsUseCase = getNewsUseCase,
            updateNewsUseCase = updateNewsUseCase
        )
    }
}
