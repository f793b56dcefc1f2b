package com.cytaza.rtknet2.presentation.ui

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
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
import java.time.Duration

/** The two home-screen widgets, with the launcher's part (an update, a tap) played by the test. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    @get:Rule
    val standIns = StandInsRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(app)

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("the screen did not get there in time", done())
    }

    /** The list factory the launcher would bind for widget [id] through [service]. */
    private fun factory(service: Class<out RemoteViewsService>, id: Int): RemoteViewsService.RemoteViewsFactory {
        val intent = Intent(app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        return Robolectric.buildService(service, intent).create().get().onGetViewFactory(intent).apply { onCreate() }
    }

    private fun row(factory: RemoteViewsService.RemoteViewsFactory, position: Int): View =
        factory.getViewAt(position).apply(app, FrameLayout(app))

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun newsWidgetRefreshFillsItsRowsFromTheStandInsNewestFirst() {
        val id = shadowOf(manager).createWidget(NewsWidget::class.java, R.layout.widget_layout)

        NewsWidget().onReceive(app, Intent(app, NewsWidget::class.java).setAction("com.example.rtknet.REFRESH_ACTION")
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))

        val factory = factory(NewsWidgetService::class.java, id)
        factory.onDataSetChanged()
        val stored = GlobalContext.get().get<GetNewsUseCase>().execute()
        assertTrue(stored.size > 1)
        assertEquals(stored.size, factory.count)
        assertEquals(stored.last().titleNews.renderedTitle, text(row(factory, 0), R.id.itemTitle))
    }

    @Test
    fun stationsWidgetListsOnlyFavouritesAndSaysWhenThereAreNone() {
        val id = shadowOf(manager).createWidget(RtknetWidget::class.java, R.layout.rtknet_widget)
        val factory = factory(WidgetService::class.java, id)
        factory.onDataSetChanged()
        assertEquals(0, factory.count)
        assertEquals(app.getString(R.string.widget_bases_empty), text(shadowOf(manager).getViewFor(id), R.id.empty_view))

        GlobalContext.get().get<BaseStationRepository>().updateBaseFavouriteStatus("SPB1", true)
        factory.onDataSetChanged()
        assertEquals(1, factory.count)
        val row = row(factory, 0)
        assertEquals("SPB1", text(row, R.id.nameText))
        assertTrue(text(row, R.id.statusText).isNotEmpty())
    }

    @Test
    fun aStationRowTapOpensTheMapAtTheStation() {
        RtknetWidget().onReceive(app, Intent(app, RtknetWidget::class.java).setAction("com.example.rtknet.NAVIGATE_TO_GEO_POINT")
            .putExtra("com.example.rtknet.EXTRA_ITEM", doubleArrayOf(59.93, 30.31)))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val map = activity.binding.map as MapView
        until { Math.abs(map.mapCenter.latitude - 59.93) < 0.01 && Math.abs(map.mapCenter.longitude - 30.31) < 0.01 }
    }
}
