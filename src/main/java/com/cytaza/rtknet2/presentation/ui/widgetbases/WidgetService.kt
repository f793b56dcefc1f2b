/*
 * Supplies the widget's list: each call builds a NewsWidgetFactory from the incoming intent, which
 * carries the widget id, and passes it the list use case resolved through Koin.
 */
package com.cytaza.rtknet2.presentation.ui.widgetbases

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import com.cytaza.rtknet2.domain.usecases.GetNewBaseStationListUseCase
import org.koin.android.ext.android.inject
import app.widget.NewsWidgetFactory

class WidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        val useCase: GetNewBaseStationListUseCase by inject()
        return NewsWidgetFactory(
            applicationContext,
            intent,
            AppWidgetManager.getInstance(applicationContext),
            useCase
        )
    }
}
