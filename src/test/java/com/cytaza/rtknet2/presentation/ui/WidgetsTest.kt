/*
 * Plays the launcher's part for the two home-screen widgets under Robolectric: it creates widgets
 * through the shadow AppWidgetManager, clicks their views, binds their list factories the way a
 * launcher would and sends their pending intents. The LauncherWidgetManager shadow applies partial
 * updates onto the widget's shown view, so progress and button visibility can be read straight
 * after a click. Data comes from StandInsRule and from the Koin graph, which is used to read
 * stored news and to mark a base station as a favourite. Row contents are checked by inflating
 * each factory's RemoteViews into a throwaway parent.
 */
package com.cytaza.rtknet2.presentation.ui

import com.cytaza.rtknet2.presentation.ui.MapScreen.until
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.domain.repositories.BaseStationRepository
import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import com.cytaza.rtknet2.presentation.ui.widgetbases.RtknetWidget
import com.cytaza.rtknet2.presentation.ui.widgetbases.WidgetService
import com.cytaza.rtknet2.widget_news.ui.NewsWidget
import com.cytaza.rtknet2.widget_news.ui.NewsWidgetService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * The launcher's side of a partial widget update: the new views are applied over the shown ones,
 * while a reload of the launcher rebuilds the widget from its last full update.
 */
@Implements(AppWidgetManager::class)
class LauncherWidgetManager : ShadowAppWidgetManager() {
    /**
     * Reapplies the partial views onto the view already held for this widget, so only the changed
     * views move and the rest keeps its state.
     */
    @Implementation
    protected fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) = views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId))
}

/** The two home-screen widgets, with the launcher's part (an update, a tap) played by the test. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LauncherWidgetManager::class])
class WidgetsTest {
    @get:Rule
    val standIns = StandInsRule()

    /**
     * Read through getters, so each use picks up the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(app)

    /** The list factory the launcher would bind for widget [id] through [service]. */
    private fun factory(service: Class<out RemoteViewsService>, id: Int): RemoteViewsService.RemoteViewsFactory {
        val intent = Intent(app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // Creates the service with the widget's intent, asks it for the factory and calls onCreate
        // on the factory, as the launcher does before the first rows are asked for.
        return Robolectric.buildService(service, intent).create().get().onGetViewFactory(intent).apply { onCreate() }
    }

    private fun row(factory: RemoteViewsService.RemoteViewsFactory, position: Int): View =
        factory.getViewAt(position).apply(app, FrameLayout(app))

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** View [id] of widget [widget] as the launcher shows it. */
    private fun view(widget: Int, id: Int): View = shadowOf(manager).getViewFor(widget).findViewById(id)

    @Test
    fun eachWidgetsRefreshShowsProgressUntilItsListIsReloaded() {
        // One check per widget type, run with that widget's own provider, layout, list service and
        // view ids.
        fun check(provider: Class<out AppWidgetProvider>, layout: Int, service: Class<out RemoteViewsService>, button: Int, progress: Int, list: Int) {
            val id = shadowOf(manager).createWidget(provider, layout)
            view(id, button).performClick()
            // The click reaches the provider asynchronously, so the test waits until the progress
            // view is visible before checking the button.
            until { view(id, progress).visibility == View.VISIBLE }
            assertEquals(View.GONE, view(id, button).visibility)
            // The launcher binds the list's factory, which reloads the rows and ends the refresh.
            factory(service, id).onDataSetChanged()
            assertEquals(View.VISIBLE, view(id, button).visibility)
            assertEquals(View.GONE, view(id, progress).visibility)
            // After the refresh a launcher reload still shows the list with its row taps and the refresh with its own.
            shadowOf(manager).reconstructWidgetViewAsIfPhoneWasRotated(id)
            // The list's tag holding a PendingIntent is what marks the row-tap template here,
            // checked after the rebuilt view.
            assertTrue(view(id, list).tag is PendingIntent)
            assertTrue(view(id, button).hasOnClickListeners())
        }
        check(NewsWidget::class.java, R.layout.widget_layout, NewsWidgetService::class.java, R.id.update_button, R.id.progress_bar, R.id.list_view)
        check(RtknetWidget::class.java, R.layout.rtknet_widget, WidgetService::class.java, R.id.refreshImageView, R.id.progressBar, R.id.widget_list)
    }

    @Test
    fun aNewsRefreshWithTheServersDownStillEndsAndKeepsTheStoredRows() {
        val id = shadowOf(manager).createWidget(NewsWidget::class.java, R.layout.widget_layout)
        // The factory loads once before the refresh, so the row count to keep is known beforehand.
        val factory = factory(NewsWidgetService::class.java, id).apply { onDataSetChanged() }
        val rows = factory.count
        assertTrue(rows > 1)
        view(id, R.id.update_button).performClick()
        until { view(id, R.id.progress_bar).visibility == View.VISIBLE }
        standIns.withServersDown { factory.onDataSetChanged() }
        assertEquals(View.GONE, view(id, R.id.progress_bar).visibility)
        assertEquals(rows, factory.count)
    }

    @Test
    fun theWidgetHeadersAndANewsRowOpenTheApp() {
        val news = shadowOf(manager).createWidget(NewsWidget::class.java, R.layout.widget_layout)
        val stations = shadowOf(manager).createWidget(RtknetWidget::class.java, R.layout.rtknet_widget)
        fun opens(tap: () -> Unit) {
            tap()
            until { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        opens { view(news, R.id.header).performClick() }
        opens { view(stations, R.id.title_layout).performClick() }
        // A row tap sends the list's template with the row's (empty) fill-in intent.
        opens { (view(news, R.id.list_view).tag as PendingIntent).send() }
    }

    @Test
    fun newsWidgetRefreshFillsItsRowsFromTheStandInsNewestFirst() {
        val id = shadowOf(manager).createWidget(NewsWidget::class.java, R.layout.widget_layout)

        // Calls the provider directly with the refresh action and the one widget id, with no click
        // involved.
        NewsWidget().onReceive(app, Intent(app, NewsWidget::class.java).setAction("com.example.rtknet.REFRESH_ACTION")
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))

        val factory = factory(NewsWidgetService::class.java, id)
        factory.onDataSetChanged()
        val stored = GlobalContext.get().get<GetNewsUseCase>().execute()
        assertTrue(stored.size > 1)
        assertEquals(stored.size, factory.count)
        // Row 0 shows the title of the last item in the stored list, so the factory lists the
        // store's final entry first.
        assertEquals(stored.last().titleNews.renderedTitle, text(row(factory, 0), R.id.itemTitle))
    }

    @Test
    fun eachWidgetsListHasItsRowsFromTheFirstLoadOfItsFactory() {
        val news = shadowOf(manager).createWidget(NewsWidget::class.java, R.layout.widget_layout)
        // No onDataSetChanged here: creating the factory is enough for its first rows.
        val newsRows = factory(NewsWidgetService::class.java, news)
        val stored = GlobalContext.get().get<GetNewsUseCase>().execute()
        assertTrue(stored.size > 1)
        assertEquals(stored.size, newsRows.count)
        assertEquals(stored.last().titleNews.renderedTitle, text(row(newsRows, 0), R.id.itemTitle))

        val stations = shadowOf(manager).createWidget(RtknetWidget::class.java, R.layout.rtknet_widget)
        // The first factory is created while no station is a favourite; the second, created after
        // SPB1 is marked, must list it alone.
        factory(WidgetService::class.java, stations)
        GlobalContext.get().get<BaseStationRepository>().updateBaseFavouriteStatus("SPB1", true)
        val favourites = factory(WidgetService::class.java, stations)
        assertEquals(1, favourites.count)
        assertEquals("SPB1", text(row(favourites, 0), R.id.nameText))
    }

    @Test
    fun stationsWidgetListsOnlyFavouritesAndSaysWhenThereAreNone() {
        val id = shadowOf(manager).createWidget(RtknetWidget::class.java, R.layout.rtknet_widget)
        val factory = factory(WidgetService::class.java, id)
        factory.onDataSetChanged()
        assertEquals(0, factory.count)
        // With no favourites the widget's empty view shows the widget_bases_empty text.
        assertEquals(app.getString(R.string.widget_bases_empty), text(shadowOf(manager).getViewFor(id), R.id.empty_view))

        GlobalContext.get().get<BaseStationRepository>().updateBaseFavouriteStatus("SPB1", true)
        // After SPB1 becomes a favourite the same factory picks it up on reload, with a non-empty
        // status text.
        factory.onDataSetChanged()
        assertEquals(1, factory.count)
        val row = row(factory, 0)
        assertEquals("SPB1", text(row, R.id.nameText))
        assertTrue(text(row, R.id.statusText).isNotEmpty())
    }

    @Test
    fun aStationRowTapOpensTheMapAtTheStation() {
        val id = shadowOf(manager).createWidget(RtknetWidget::class.java, R.layout.rtknet_widget)
        // The launcher sends the list's template with the tapped row's fill-in intent.
        (view(id, R.id.widget_list).tag as PendingIntent).send(app, 0, Intent().putExtra("com.example.rtknet.EXTRA_ITEM", doubleArrayOf(59.93, 30.31)))
        until { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)

        // The activity is built from the intent that was started, so it reads that array and
        // centres the map on it, to within 0.01 degrees.
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val map = activity.binding.map as MapView
        until { Math.abs(map.mapCenter.latitude - 59.93) < 0.01 && Math.abs(map.mapCenter.longitude - 30.31) < 0.01 }
    }
}
