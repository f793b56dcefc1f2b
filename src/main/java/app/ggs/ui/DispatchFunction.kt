/*
 * Bundles several unrelated callbacks into one Function1 whose branch is picked by kind, with
 * target and arg giving the receiver and payload and p1 giving whatever the caller passes at
 * invocation. The database branches either act on the SQLiteConnection that Room's performBlocking
 * hands them, or schedule further instances of this class and TextFunction through performBlocking
 * so each write gets its own connection, as in the base station sync and the news load. The
 * remaining branches bind view-model or list data into dialog bindings. Every branch returns Unit,
 * so callers get no result back.
 */
package app.ggs.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.database.ConnectionFunction
import app.databinding.DetailsBinding
import app.databinding.DetailsHeaderBinding
import app.databinding.PointListBinding
import app.geodata.BaseStationsStorage
import app.geodata.GeodetikaOfficesStorage as GeodetikaOfficeStorage
import app.ggs.ui.DealersDao as GeodetikaOfficeDao
import app.geodata.NewsDataStorage
import app.ggs.list.PointListAdapter
import app.info.ViewModelParams
import app.infoview.InfoBinding
import app.satellite.ui.ActionClickListener
import app.ui.callbacks.UiCallback
import app.ui.point.PointSelectionHandler
import app.util.Utils
import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.generic_info.ui.GenericInfoDialogFragment
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointListDialogFragment
import java.util.ArrayList
import java.util.TimeZone

/**
 * kind chooses the branch, and target and arg are cast per branch, so passing the wrong types for
 * a kind fails with ClassCastException when invoke runs, not at construction.
 */
class DispatchFunction(val kind: Int, val target: Any, val arg: Any) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // Sync stored base stations with the new list: update matches, insert new ones, delete missing ones
                val list = arg as List<BaseStationsStorage>
                val entity = target as GeoDatabaseDao
                val roomDatabase = entity.database
                // Existing rows come from a read-only blocking call, while every write below
                // passes false, true, so it runs inside a transaction on a writable connection.
                val existingRows = performBlocking(roomDatabase, true, false, UiCallback(entity, 2)) as List<BaseStationsStorage>
                // Keyed by nameBS: if two stored rows share a name, only the last one stays in the
                // map and only it gets updated. Example: stored A and B with incoming B and C
                // updates B, inserts C and deletes A.
                val map = existingRows.associateBy { it.nameBS }
                val toInsert = ArrayList<BaseStationsStorage>()
                for (entry in list) {
                    val found = map[entry.nameBS]
                    if (found != null) {
                        found.coordinatesBS = entry.coordinatesBS
                        found.lastOnlineBS = entry.lastOnlineBS
                        found.placeBS = entry.placeBS
                        found.addressBS = entry.addressBS
                        found.statusBS = entry.statusBS
                        found.portBS = entry.portBS
                        found.distanceBS = entry.distanceBS
                        // Each matched row is written in a separate blocking write call rather
                        // than batched with the inserts.
                        performBlocking(roomDatabase, false, true, DispatchFunction(2, entity, found))
                    } else {
                        // A name that is repeated in the incoming list and missing from storage is
                        // queued twice.
                        toInsert.add(entry)
                    }
                }
                if (toInsert.isNotEmpty()) {
                    // New rows go in as one batch through branch 1, and the call is skipped when
                    // nothing is new.
                    performBlocking(roomDatabase, false, true, DispatchFunction(1, entity, toInsert))
                }
                // Names that are stored but absent from the new list are deleted one by one
                // through TextFunction kind 0, so an empty incoming list removes every stored
                // station.
                for (id in map.keys - list.map { it.nameBS }) {
                    performBlocking(roomDatabase, false, true, TextFunction(id, 0))
                }
            }
            1 -> {
                // Branches 1, 2, 3 and 5 run inside performBlocking and receive its connection as
                // p1; they only hand it to the DAO's adapters.
                val c = p1 as SQLiteConnection
                val entity = target as GeoDatabaseDao
                entity.insertAdapter.insert(c, arg as ArrayList<BaseStationsStorage>)
            }
            2 -> {
                val c = p1 as SQLiteConnection
                (target as GeoDatabaseDao).updateAdapter.handle(c, arg as BaseStationsStorage)
            }
            3 -> {
                val c = p1 as SQLiteConnection
                val entity = target as GeodetikaOfficeDao
                entity.helper.insert(c, arg as List<GeodetikaOfficeStorage>)
            }
            4 -> {
                val items = arg as List<NewsDataStorage>
                val entity = target as NewsDao
                val roomDatabase = entity.database
                // ConnectionFunction(4) runs as its own write before any item is inserted; each
                // news item is then inserted separately through branch 5, in list order.
                performBlocking(roomDatabase, false, true, ConnectionFunction(4))
                for (item in items) {
                    performBlocking(roomDatabase, false, true, DispatchFunction(5, entity, item))
                }
            }
            5 -> {
                val c = p1 as SQLiteConnection
                (target as NewsDao).insertAdapter.insert(c, arg as NewsDataStorage)
            }
            6 -> {
                val res = p1 as ViewModelParams
                val binding = target as InfoBinding
                // The title, the subtitle and the four lines are always overwritten, and the lines
                // are made visible whatever their text.
                binding.titleView.text = res.title
                binding.subtitleView.text = res.subtitle
                binding.line1View.apply {
                    visibility = View.VISIBLE
                    text = res.line1
                }
                binding.line2View.apply {
                    visibility = View.VISIBLE
                    text = res.line2
                }
                binding.line3View.apply {
                    visibility = View.VISIBLE
                    text = res.line3
                }
                binding.line4View.apply {
                    visibility = View.VISIBLE
                    text = res.line4
                }
                val action = res.buttonAction
                // The button is only touched when an action exists; with no action, its visibility
                // and listener stay as the layout or an earlier bind left them.
                if (action != null) {
                    binding.buttonView.apply {
                        visibility = View.VISIBLE
                        text = res.buttonText
                        setOnClickListener(ActionClickListener(1, action, arg as GenericInfoDialogFragment))
                    }
                }
            }
            7 -> {
                val isExpanding = p1 as Boolean
                val binding = target as DetailsHeaderBinding
                val views = arrayOf(binding.headerView, binding.coordinatesRow, binding.timeRow, binding.loginRow)
                val root = binding.headerView.parent as ViewGroup
                val fragment = arg as DetailsDialogFragment
                // The transition must begin before the visibility changes below, so that
                // AutoTransition captures the old layout and animates to the new one over 150 ms.
                TransitionManager.beginDelayedTransition(root, AutoTransition().apply { setDuration(150L) })
                for (view in views) {
                    // Three rows, matched by id, are shown only when expanding and their
                    // view-model value allows it: edit permission, delete permission, or a
                    // non-null login in the settings. A null LiveData value counts as false, and
                    // every other view simply follows isExpanding.
                    when (view.id) {
                        2131362896 -> {
                            val canEdit = fragment.viewModel.canEditLiveData.value == true
                            view.visibility = if (canEdit) {
                                if (isExpanding) View.VISIBLE else View.GONE
                            } else View.GONE
                        }
                        2131362017 -> {
                            val canDelete = fragment.viewModel.canDeleteLiveData.value == true
                            view.visibility = if (canDelete) {
                                if (isExpanding) View.VISIBLE else View.GONE
                            } else View.GONE
                        }
                        2131362813 -> {
                            val settings = fragment.viewModel.settingsLiveData.value as Settings?
                            val hasLogin = settings?.login != null
                            view.visibility = if (hasLogin) {
                                if (isExpanding) View.VISIBLE else View.GONE
                            } else View.GONE
                        }
                        else -> view.visibility = if (isExpanding) View.VISIBLE else View.GONE
                    }
                }
                // The animation starts from the arrow's current rotation, so toggling
                // mid-animation continues from where the arrow is instead of jumping; the end is 0
                // degrees when expanding and 180 when collapsing.
                val animator = ObjectAnimator.ofFloat(binding.arrowView, "rotation", binding.arrowView.rotation, if (isExpanding) 0f else 180f)
                animator.duration = 100L
                animator.interpolator = DecelerateInterpolator()
                animator.start()
            }
            8 -> {
                val kind = p1 as String
                val binding = target as DetailsBinding
                binding.timeZoneView.visibility = View.VISIBLE
                // p1 is a time zone id; the formatted current time, the offset and the id itself
                // fill the three slots of the string resource.
                val ts = Utils.formatTimeInZone(kind, System.currentTimeMillis())
                // rawOffset is in milliseconds and ignores daylight saving. Whole hours print as
                // "+3", half and quarter hours with their minutes: +5:30 gives "+5:30". %+d always
                // prints a sign, so 0 gives "+0". An unknown zone id falls back to GMT.
                val offset = TimeZone.getTimeZone(kind).rawOffset.let { raw ->
                    val minutes = Math.abs(raw % 3600000) / 60000
                    // Negative offsets keep their sign through integer division: -3:30 gives raw
                    // -12600000, raw / 3600000 is -3 and the absolute remainder is 30 minutes, so
                    // the result is "-3:30".
                    String.format("%+d", raw / 3600000) + if (minutes == 0) "" else String.format(":%02d", minutes)
                }
                val fragment = arg as DetailsDialogFragment
                binding.timeZoneView.text = fragment.getString(2131886382, ts, offset, kind)
            }
            else -> {
                val drivers = p1 as List<*>
                val frag = target as PointListDialogFragment
                val binding = frag.binding!! as PointListBinding
                // A new adapter is built on every call from the list in p1, with selection
                // handlers 0 and 1 tied to the fragment.
                val converted = PointListAdapter(drivers, PointSelectionHandler(frag, 0), PointSelectionHandler(frag, 1))
                binding.recyclerView.adapter = converted
                (arg as PointListBinding).footerView.visibility = if (drivers.isEmpty()) View.GONE else View.VISIBLE
                if (drivers.isEmpty()) {
                    (frag.binding!! as PointListBinding).emptyView.visibility = View.VISIBLE
                } else {
                    (frag.binding!! as PointListBinding).emptyView.visibility = View.GONE
                }
            }
        }
        return Unit
    }
}
