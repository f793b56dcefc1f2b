/*
 * Feeds the rows of one of two collection widgets, either news or favourite base stations, with
 * the kind fixed by which public constructor built the factory. onCreate and onDataSetChanged
 * fetch data on the IO dispatcher while blocking their caller, store the ordered rows in items,
 * and ask the widget to refresh. getCount and getViewAt then read only that list to build each
 * row. Both use-case fields are typed Any and cast according to mode, so their contents must match
 * the mode the constructor set. In station mode the second field is reused after each reload to
 * hold the full station list.
 */
package app.widget

import app.text.HtmlApi24
import app.ui.DialogUtils
import app.ui.showEmptyMessage
import app.ui.updateWidget
import app.util.DateUtils
import app.util.ItemComparator

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.models.News
import com.cytaza.rtknet2.domain.usecases.GetNewBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateNewsUseCase

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * [RemoteViewsFactory] для виджетов новостей и базовых станций:
 * загружает данные в фоновом потоке и подставляет их в строки списка.
 */
class NewsWidgetFactory private constructor(
    // 0 — новости, 1 — избранные базовые станции
    private val mode: Int,
    private val context: Context,
    private val widgetManager: AppWidgetManager,
    private val getNewsUseCase: Any,
    private var updateNewsUseCase: Any,
    private val widgetId: Int
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Holds News objects in mode 0 and BaseStations in mode 1. Each load replaces the list and
     * onDestroy clears it.
     */
    private var items: List<Any?> = emptyList()

    /**
     * Constructor for the news widget factory.
     *
     * @param context Context of the application.
     * @param intent Intent containing information about the widget.
     * @param widgetManager AppWidgetManager instance.
     * @param getNewsUseCase Use case to fetch news.
     * @param updateNewsUseCase Use case to update news.
     */
    constructor(
        context: Context,
        intent: Intent,
        widgetManager: AppWidgetManager,
        getNewsUseCase: GetNewsUseCase,
        updateNewsUseCase: UpdateNewsUseCase
    ) : this(0, context, widgetManager, getNewsUseCase, updateNewsUseCase, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))

    /**
     * Constructor for the base station widget factory.
     *
     * @param context Context of the application.
     * @param intent Intent containing information about the widget.
     * @param widgetManager AppWidgetManager instance.
     * @param getNewBaseStationListUseCase Use case to fetch base stations.
     */
    constructor(
        context: Context,
        intent: Intent,
        widgetManager: AppWidgetManager,
        getNewBaseStationListUseCase: GetNewBaseStationListUseCase
    ) : this(1, context, widgetManager, getNewBaseStationListUseCase, emptyList<BaseStations>(), intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))

    /**
     * Loads the first data set when the factory is created, so rows exist before any change
     * notice. The notifyAppWidgetViewDataChanged call then prompts the host to run
     * onDataSetChanged, which loads the data again.
     */
    override fun onCreate() {
        when (mode) {
            0 -> {
                // runBlocking holds this thread until both calls finish on Dispatchers.IO. The
                // fetch starts only after the update returns, and the block's value is the fetched
                // list.
                val tempList = runBlocking(Dispatchers.IO) {
                    (updateNewsUseCase as UpdateNewsUseCase).execute()
                    (getNewsUseCase as GetNewsUseCase).execute()
                }
                // The same rows as onDataSetChanged gives: the last item fetched first.
                items = tempList.reversed()
                NewsWidgetUpdater.updateWidget(context, widgetManager, widgetId)
                widgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.list_view)
            }
            else -> {
                val tempList = runBlocking(Dispatchers.IO) {
                    (getNewsUseCase as GetNewBaseStationListUseCase).execute()
                }
                // The favourite stations, ordered as onDataSetChanged orders them.
                items = tempList.filter { it.favouriteBS }.sortedWith(ItemComparator(23))
                // In this branch updateNewsUseCase still holds the empty list from the
                // constructor; only onDataSetChanged replaces it.
                DialogUtils.updateWidget(context, widgetManager, widgetId)
                widgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_list)
            }
        }
    }

    /**
     * Rebuilds items the same way onCreate does, then handles the empty and non-empty cases
     * separately for each mode.
     */
    override fun onDataSetChanged() {
        when (mode) {
            0 -> {
                val tempList = runBlocking(Dispatchers.IO) {
                    (updateNewsUseCase as UpdateNewsUseCase).execute()
                    (getNewsUseCase as GetNewsUseCase).execute()
                }
                NewsWidgetUpdater.updateWidget(context, widgetManager, widgetId)

                // Fetched [A, B, C] becomes [C, B, A]. A list of zero or one item is kept as is,
                // which is the same order reversing would give.
                if (tempList.size <= 1) {
                    items = tempList
                } else {
                    items = tempList.reversed()
                }

                // An empty result builds a widget_list_empty layout with the news_no_items text
                // and the list's empty view set. The widget is updated in both branches.
                if (items.isEmpty()) {
                    val views = RemoteViews(context.packageName, R.layout.widget_list_empty)
                    views.setTextViewText(R.id.empty_text, context.getString(R.string.news_no_items))
                    views.setEmptyView(R.id.list_view, R.id.empty_text)
                    NewsWidgetUpdater.updateWidget(context, widgetManager, widgetId)
                } else {
                    NewsWidgetUpdater.updateWidget(context, widgetManager, widgetId)
                }
            }
            else -> {
                // Only the station list is fetched here; no update call runs first, unlike news
                // mode.
                val stations = runBlocking(Dispatchers.IO) {
                    (getNewsUseCase as GetNewBaseStationListUseCase).execute()
                }
                DialogUtils.updateWidget(context, widgetManager, widgetId)
                // в этом режиме поле хранит полный список станций
                updateNewsUseCase = stations
                // Stations [X favourite, Y not, Z favourite] leave X and Z, which are then ordered
                // by ItemComparator(23).
                items = stations.filter { it.favouriteBS }.sortedWith(ItemComparator(23))

                // The check reads the full list, not items. No stations at all and stations with
                // none marked favourite both show the empty message before the update. Only a
                // non-empty favourite list updates without it.
                if ((updateNewsUseCase as List<*>).isEmpty()) {
                    DialogUtils.showEmptyMessage(context)
                    DialogUtils.updateWidget(context, widgetManager, widgetId)
                } else if (items.isNotEmpty()) {
                    DialogUtils.updateWidget(context, widgetManager, widgetId)
                } else {
                    DialogUtils.showEmptyMessage(context)
                    DialogUtils.updateWidget(context, widgetManager, widgetId)
                }
            }
        }
    }

    /**
     * Once the list is cleared, getCount returns 0 for any later call.
     */
    override fun onDestroy() {
        items = emptyList()
    }

    override fun getCount(): Int = items.size

    /**
     * position must lie in 0 until getCount. mode picks both the layout and the type items are
     * cast to, so mismatched contents throw ClassCastException. An empty items returns the bare
     * layout with no text set.
     */
    override fun getViewAt(position: Int): RemoteViews {
        when (mode) {
            0 -> {
                val row = RemoteViews(context.packageName, R.layout.widget_item_news)

                if (items.isNotEmpty()) {
                    val item = items[position] as News
                    row.setTextViewText(R.id.itemTitle, item.titleNews.renderedTitle)
                    row.setTextViewText(R.id.date, DateUtils.formatDate(item.dateNews))

                    // The body is HTML. API 24 and up parses it through HtmlApi24, and older
                    // versions use the single-argument Html.fromHtml.
                    val htmlString = item.contentNews.renderedContent
                    val htmlText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlApi24.fromHtml(htmlString)
                    } else {
                        Html.fromHtml(htmlString)
                    }
                    row.setTextViewText(R.id.articleContent, htmlText)

                    // The empty fill-in intent adds no extras, so tapping the title or body fires
                    // the collection's pending intent template unchanged.
                    val intent = Intent()
                    row.setOnClickFillInIntent(R.id.itemTitle, intent)
                    row.setOnClickFillInIntent(R.id.articleContent, intent)
                }

                return row
            }
            else -> {
                val row = RemoteViews(context.packageName, R.layout.item_base_station)

                if (items.isNotEmpty()) {
                    val item = items[position] as BaseStations
                    row.setTextViewText(R.id.nameText, item.nameBS)

                    // statusBS is nullable: true and false choose the two fixed labels, and null
                    // falls through to the status_unknown string.
                    val statusText = when (item.statusBS) {
                        true -> "\u0432 \u0441\u0435\u0442\u0438"
                        false -> "\u043e\u0444\u0444\u043b\u0430\u0439\u043d"
                        else -> context.getString(R.string.status_unknown)
                    }
                    row.setTextViewText(R.id.statusText, statusText)

                    // время последнего выхода в сеть приходит в секундах
                    val lastOnline = item.lastOnlineBS?.let {
                        // Multiplying by 1000 gives Date the milliseconds it expects, so 90
                        // becomes 90000. A null value shows the no_data string instead.
                        SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(Date(it * 1000))
                    } ?: context.getString(R.string.no_data)
                    row.setTextViewText(R.id.timeText, lastOnline)

                    // A null status gets the offline icon, the same as false, even though its text
                    // reads as unknown.
                    val statusIcon = when (item.statusBS) {
                        true -> R.drawable.ic_online
                        false -> R.drawable.ic_offline
                        else -> R.drawable.ic_offline
                    }
                    row.setImageViewResource(R.id.imageStatus, statusIcon)

                    // The coordinates travel as a two-element double array, latitude first and
                    // longitude second, so the receiver must read them in that order.
                    val bundle = Bundle()
                    val coordinates = item.coordinatesBS
                    bundle.putDoubleArray(
                        "com.example.rtknet.EXTRA_ITEM",
                        doubleArrayOf(coordinates.latitude, coordinates.longitude)
                    )
                    val intent = Intent()
                    intent.putExtras(bundle)
                    // The same intent is attached to four views, so tapping the name, status, icon
                    // or time sends the coordinates.
                    row.setOnClickFillInIntent(R.id.nameText, intent)
                    row.setOnClickFillInIntent(R.id.statusContainer, intent)
                    row.setOnClickFillInIntent(R.id.imageStatus, intent)
                    row.setOnClickFillInIntent(R.id.timeText, intent)
                }

                return row
            }
        }
    }

    /**
     * Returning null lets the host show its default loading row.
     */
    override fun getLoadingView(): RemoteViews? = null

    /**
     * A factory's mode never changes, so all its rows share one layout.
     */
    override fun getViewTypeCount(): Int = 1

    /**
     * Each row's id is its index in items.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
