/*
 * Routes clicks from many screens through one View.OnClickListener: the integer actionCode picks a
 * branch, and that branch casts target and argument to the types it expects before calling into
 * fragments, activities, adapters or view models. Many branches simply forward the argument to an
 * adapter's listener. Others copy text to the clipboard, hide the keyboard, dismiss dialogs, share
 * text, toggle a list filter, save settings or start a login. The coordinate branch parses typed
 * input and posts converted rows. Only the three constructor values are kept, so one instance can
 * handle repeated clicks on the same view.
 */
package app.satellite.ui

import android.content.Intent
import android.location.Address
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.degrees.DdDmsDialogFragment
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.domain.models.GeoidFile
import com.cytaza.rtknet2.domain.models.News
import com.cytaza.rtknet2.generic_info.ui.GenericInfoDialogFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.adminlogin.AdminLoginDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesearch.CoordinateSearchDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsSelectedDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSListDialogFragment
import com.cytaza.rtknet2.presentation.ui.list.ListDialogFragment
import com.cytaza.rtknet2.presentation.ui.notification.NotificationDetailsFragment
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userlogin.UserLoginDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment
import com.cytaza.rtknet2.satellite_map.ui.main.SatelliteMapFragment
import app.actions.ConfirmableItem
import com.cytaza.rtknet2.databinding.SettingsItemsBinding as FabHolder
import app.bindings.SatelliteMapBinding
import app.converters.DialogDdDmsBinding
import app.degrees.ConvertedCoordinate
import app.degrees.CoordinateFormat
import org.osmdroid.util.GeoPoint as Coordinates
import app.quaveto.ui.MultiTypeListAdapter
import app.map.TileSources
import com.cytaza.rtknet2.databinding.DialogAdminLoginBinding
import com.cytaza.rtknet2.databinding.DialogUserLoginBinding
import app.stations.ListFilter
import app.stations.StationsAdapter
import org.osmdroid.tileprovider.modules.SqlTileWriter as TileCache
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import app.utils.closeKeyboard
import app.utils.copyToClipboard
import app.utils.hideKeyboard
import app.widget.ItemStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.views.MapView
import kotlin.jvm.internal.Ref

/**
 * target and argument are untyped, so the code that builds a listener must pair each actionCode
 * with the types its branch casts to. A mismatch is only caught on click, as a ClassCastException.
 */
class ActionClickListener(
    val actionCode: Int,
    val target: Any,
    val argument: Any
): View.OnClickListener {
    /**
     * Branches are checked by exact actionCode value. Any code that has no branch of its own falls
     * into the final else, so a new action must get its own branch.
     */
    override fun onClick(view: View) {
        when (actionCode) {
            0 -> {
                val frag = target as SatelliteMapFragment

                // The toggle must run before the reads below, which pick up the new
                // rotationEnabled value. A null value is treated as rotation off for both the map
                // and the label.
                frag.viewModel.value.toggleRotation()

                val binding = argument as SatelliteMapBinding

                binding.satelliteView.setRotationEnabled(frag
                    .viewModel.value.rotationEnabled.value ?: false)
                binding.rotationModeText.text = when (frag.viewModel.value.rotationEnabled.value ?: false) {
                    true -> frag.getString(2131886249)
                    false -> frag.getString(2131886269)
                }
            }
            // The callback runs before the keyboard is hidden and the dialog dismissed, so it
            // still sees the dialog open. A null dialog skips both steps without error.
            1 -> {
                (target as () -> Unit).invoke()

                val frag = argument as GenericInfoDialogFragment

                hideKeyboard(frag.dialog?.window, frag.requireContext())

                frag.dialog?.dismiss()
            }
            2 -> {
                (target as MultiTypeListAdapter)
                    .listener
                    .invoke(argument as GeoidFile)
            }
            // The argument string is inserted into the passive_text_bs_update resource text before
            // it is copied. The same confirmation message is then shown as in the other clipboard
            // branches.
            3 -> {
                val activity = target as MainActivity
                val context = activity.applicationContext

                hideKeyboard(activity.window, context)

                copyToClipboard(
                    activity.getString(
                        R.string.passive_text_bs_update, argument as String
                    ),
                    activity
                )

                activity.showMessage(-1, activity.getString(R.string.passive_text_yes))
            }
            4 -> {
                val activity = target as MainActivity
                val context = activity.applicationContext

                hideKeyboard(activity.window, context)

                // The list must hold at least five stations; a shorter list throws on indexing
                // before anything is copied. Only the first five are used, in list order, so the
                // caller decides which stations count as nearest.
                val try_ = argument as Ref.ObjectRef<List<BaseStations>>
                val q1 = try_.element[0].nameBS
                val q2 = try_.element[0].distanceBS
                val w1 = try_.element[1].nameBS
                val w2 = try_.element[1].distanceBS
                val e1 = try_.element[2].nameBS
                val e2 = try_.element[2].distanceBS
                val y1 = try_.element[3].nameBS
                val y2 = try_.element[3].distanceBS
                val p1 = try_.element[4].nameBS
                val p2 = try_.element[4].distanceBS

                // Each line has the form "**name**, distance км", with the name wrapped in double
                // asterisks. For example, a station A at 3.2 gives the line "**A**, 3.2 км".
                copyToClipboard(
                    "Ближайшие БС к указанному месту:" +
                            "\n**$q1**, $q2 км" +
                            "\n**$w1**, $w2 км" +
                            "\n**$e1**, $e2 км" +
                            "\n**$y1**, $y2 км" +
                            "\n**$p1**, $p2 км"
                    ,
                    activity
                )

                activity.showMessage(
                    -1,
                    activity.getString(R.string.passive_text_yes)
                )
            }
            5 -> {
                (target as MultiTypeListAdapter)
                    .listener.invoke(
                        argument as String
                    )
            }
            6 -> {
                // prepareLogin runs before the login info is loaded. The cast on argument in the
                // first call smart-casts it for the second, so both calls read the same loginInput
                // text.
                val frag = target as AdminLoginDialogFragment
                frag.prepareLogin()

                frag.viewModel.loadLoginInfo(
                    (argument as DialogAdminLoginBinding).loginInput.text.toString()
                )

                frag.viewModel.searchLogins(
                    argument.loginInput.text.toString()
                )

                frag.closeKeyboard()
            }
            7 -> {
                // The map is moved before the search result is shown, and the dialog is dismissed
                // last. Both calls cast the fragment's activity to MainActivity, so the dialog
                // must be hosted there.
                val frag = target as CoordinateSearchDialogFragment
                val coord = argument as Coordinates

                (frag.activity as MainActivity)
                    .moveMapTo(coord, false)

                hideKeyboard(frag.dialog?.window, frag.requireContext())

                (frag.activity as MainActivity).showSearchResult(coord)
                frag.dialog?.dismiss()
            }
            8 -> {
                target as MultiTypeListAdapter
                argument as CoordinateSystem

                target.listener
                    .invoke(argument)
            }
            // Builds the coordinate-system label from the zone string. Zones "50" and "47" map to
            // fixed names. Zone "-1" gives the MSK number alone; any other zone appends it. For
            // example, msk "77" with zone "2" gives "sc=МСК-77 зона 2<br>".
            9 -> {
                val board = target as CoordinateSystem
                argument as MultiTypeListAdapter

                if (board.zone == "50") {
                    argument.listener
                        .invoke("sc=ПМСК Москвы<br>")
                } else if (board.zone == "47") {
                    argument.listener
                        .invoke("sc=МСК-1964 Санкт-Петербург<br>")
                } else if (board.zone == "-1") {
                    argument.listener
                        .invoke(StringBuilder().append("sc=МСК-").append(board.msk).append("<br>").toString())
                } else {
                    argument.listener
                        .invoke(StringBuilder().append("sc=МСК-").append(board.msk).append(" зона ").append(board.zone).append("<br>").toString())
                }
            }
            10 -> {
                // The text to share is the argument string. createChooser makes the system show an
                // app picker titled with the send_to string, instead of using a default app.
                val fragment = target as CrsSelectedDialogFragment
                hideKeyboard(fragment.dialog?.window, fragment.requireContext())

                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        argument as String
                    )
                }

                fragment.startActivity(
                    Intent.createChooser(
                        intent,
                        fragment.getString(R.string.send_to)
                    )
                )
            }
            11 -> {
                (target as MultiTypeListAdapter)
                    .listener
                    .invoke(argument as GeodetikaOffices)
            }
            // Roles are reversed compared with most branches: target is the text to copy and
            // argument is the dialog fragment.
            12 -> {
                val fragment = argument as GGSListDialogFragment
                val context = fragment.requireActivity()

                copyToClipboard(target as String, context)

                hideKeyboard(fragment.dialog?.window, fragment.requireContext())

                fragment.showMessage(
                    fragment.getString(R.string.passive_text_yes)
                )
            }
            13 -> {
                (target as StationsAdapter)
                    .onItemClick
                    .invoke(argument as BaseStations)
            }
            14 -> {
                // Each click flips the filter between Favourites and Regular. The filter value is
                // set before the list is shown and the filter is updated, so both calls see the
                // new state. Going back to Regular shows the full argument list again, not a
                // stored copy.
                val frag = target as ListDialogFragment

                if (frag.viewModel.filter.value == ListFilter.Favourites) {
                    frag.viewModel.filter.value = ListFilter.Regular

                    val list = argument as List<BaseStations>
                    frag.showStations(
                        list
                    )
                    frag.updateFilter(
                        list,
                        ListFilter.Regular
                    )
                } else {
                    frag.viewModel.filter.value = ListFilter.Favourites

                    val list = argument as List<BaseStations>
                    val favourites = frag.viewModel.filterFavourites(
                        list
                    )
                    frag.showStations(
                        favourites
                    )
                    frag.updateFilter(
                        favourites,
                        ListFilter.Favourites
                    )
                }
            }
            15 -> {
                // The item's own onClick runs first; only after it returns is the holder moved to
                // state 1.
                val target = target as ItemStateHolder
                (argument as ConfirmableItem).onClick(view)
                target.setState(1)
            }
            16 -> {
                (target as MultiTypeListAdapter)
                    .listener.invoke(
                        argument as News
                    )
            }
            17 -> {
                (target as NotificationDetailsFragment)
                    .sharedHolder.value
                    .openUrl(argument as String)
            }
            18 -> {
                (target as MultiTypeListAdapter)
                    .listener
                    .invoke(argument as Address)
            }
            19 -> {
                (target as MultiTypeListAdapter)
                    .listener.invoke(
                        argument as ConvertedCoordinate
                    )
            }
            20 -> {
                // Input is split on commas, and each token keeps its position as the index, even
                // when earlier tokens are dropped. So the indexes can have gaps. postValue lets
                // the LiveData update come from any thread.
                val viewModel = (target as DdDmsDialogFragment).viewModelLazy.value
                viewModel.results.postValue(
                    (argument as DialogDdDmsBinding).coordinatesInput.text.toString()
                        .split(",")
                        .mapIndexedNotNull { index, coord ->
                            val trimmed = coord.trim()
                            when {
                                // The negative lookahead rejects the exact seven-decimal form, so
                                // that form falls through to the next case. Integers and decimals
                                // of any other length are read as decimal degrees. For example,
                                // "37.5" gives a DD row of "37.500000" plus DD.MMSSS and DMS rows.
                                trimmed.matches(Regex("^(?!-?\\d{1,3}\\.\\d{7}$)-?\\d+(\\.\\d+)?$")) -> {
                                    val value = trimmed.toDouble()
                                    listOf(
                                        ConvertedCoordinate(index, CoordinateFormat.DD, String.format("%.6f", value)),
                                        ConvertedCoordinate(index, CoordinateFormat.DD_MMSSS, viewModel.formatDdMmSss(value)),
                                        ConvertedCoordinate(index, CoordinateFormat.DMS, viewModel.formatDms(value))
                                    )
                                }
                                // The DD.MMSSsss form that the DD.MMSSS rows show: seven fraction
                                // digits (minutes, seconds and thousandths), which the pattern
                                // above leaves to this one, so "55.3015000" is read as 55°30'15"
                                // and a decimal of any other length as decimal degrees.
                                trimmed.matches(Regex("^-?\\d{1,3}\\.\\d{7}$")) -> {
                                    // Формат ГГ.ММССммм
                                    val value = trimmed.toDouble()
                                    // toInt truncates toward zero, so for a negative input the
                                    // minutes and seconds come out negative too. The sign then
                                    // carries through the sum. For example, "-55.3015000" gives
                                    // -55, -30 and about -15, which sum to about -55.504167.
                                    val degrees = value.toInt().toDouble()
                                    val minutesRaw = Math.round((value - degrees) * 1e7) / 1e5
                                    val minutes = minutesRaw.toInt().toDouble()
                                    // Multiplying by 10000 and then dividing by 100.0 nets a
                                    // factor of 100, turning the rest of the fraction into
                                    // seconds. Example: 55.3015000 gives degrees 55, minutesRaw
                                    // 30.15, minutes 30, seconds ≈ 15. minutesRaw is rounded to the
                                    // seven digits typed, so floating-point error cannot land it
                                    // just below a whole number (55.3000000 is 30 minutes).
                                    val seconds = (minutesRaw - minutes) * 10000 / 100.0
                                    // Continuing the example, 15/3600 + 30/60 + 55 = 55.5041666…,
                                    // which the DD row formats as "55.504167".
                                    val decimal = seconds / 3600.0 + (minutes / 60.0 + degrees)
                                    listOf(
                                        ConvertedCoordinate(index, CoordinateFormat.DD_MMSSS, trimmed),
                                        ConvertedCoordinate(index, CoordinateFormat.DD, String.format("%.6f", decimal)),
                                        ConvertedCoordinate(index, CoordinateFormat.DMS, viewModel.formatDms(decimal))
                                    )
                                }
                                trimmed.contains("°") -> {
                                    // Формат ГГ°ММ'СС.ss"
                                    val match = Regex("(-?\\d+)°(\\d+)'([\\d.]+)\"").find(trimmed)
                                    // When there is no full deg-min-sec match, for example a "°"
                                    // with no minutes or seconds, the token is dropped like one
                                    // that matches no format. Minutes and seconds are added to
                                    // degrees without its sign, which then applies to the whole
                                    // value: "-55°30'0\"" gives -55.5.
                                    val decimal = match?.let {
                                        val degrees = it.groupValues[1].toDouble()
                                        val minutes = it.groupValues[2].toDouble()
                                        val seconds = it.groupValues[3].toDouble()
                                        // A typed "-0°30'0\"" parses degrees as -0.0, and copySign
                                        // keeps that sign, so the result is -0.5 rather than 0.5.
                                        Math.copySign(Math.abs(degrees) + minutes / 60 + seconds / 3600, degrees)
                                    } ?: return@mapIndexedNotNull null
                                    listOf(
                                        ConvertedCoordinate(index, CoordinateFormat.DMS, trimmed),
                                        ConvertedCoordinate(index, CoordinateFormat.DD, String.format("%.6f", decimal)),
                                        ConvertedCoordinate(index, CoordinateFormat.DD_MMSSS, viewModel.formatDdMmSss(decimal))
                                    )
                                }
                                else -> null
                            }
                        }
                        .flatten()
                )
            }
            21 -> {
                // saveSettings runs before the cache purge and the reload, as the existing notes
                // require. The activity cast assumes this dialog is hosted by MainActivity.
                val fragment = target as SettingsDialogFragment
                fragment.saveSettings()

                val activity = fragment.activity as MainActivity
                val binding = activity.binding

                // Cached tiles for the custom, base and overlay sources are purged before the
                // reload so the map does not show tiles from before the settings change. Settings
                // are saved first so the reload and the coordinate-system label use the new
                // values.
                // The map switches between the app's ESRI imagery and osmdroid's Mapnik and OpenTopo
                // (MapClickListener 2), so those are the three cached sources.
                val tileCache = TileCache()
                tileCache.purgeCache(TileSources.ESRI.name())
                tileCache.purgeCache(TileSourceFactory.MAPNIK.name())
                tileCache.purgeCache(TileSourceFactory.OpenTopo.name())
                (binding.map as MapView).tileProvider.clearTileCache()

                activity.reloadMap()

                // The coordinate-system name is read after saveSettings, so the label shows the
                // newly saved system.
                val fabHolder = argument as FabHolder
                (fabHolder.coordinateSystemView as TextView).text =
                    fragment.getString(
                        2131886443,
                        (fragment.activity as MainActivity)
                            .currentCoordinateSystemName()
                    )
                fragment.showMessage(fragment.getString(R.string.settings_saved))
            }
            22 -> {
                // prepareLogin and closing the keyboard happen on the click thread. login then
                // runs on the IO dispatcher inside the fragment's lifecycleScope, so it is
                // cancelled if that lifecycle ends.
                val fragment = target as UserLoginDialogFragment
                fragment.prepareLogin()
                fragment.closeKeyboard()

                val binding = argument as DialogUserLoginBinding
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.login(binding)
                }

                // This runs right after launch returns, without waiting for the login to finish.
                hideKeyboard(fragment.dialog?.window, fragment.requireContext())
            }
            else -> {
                // Reached for every actionCode not matched above, so it must only be paired with a
                // PointEditDialogFragment and a GeoPoint.
                val frag = target as PointEditDialogFragment

                hideKeyboard(frag.dialog?.window, frag.requireContext())

                val coord = argument as Coordinates
                // The text is latitude and longitude joined by a comma and a space, using Kotlin's
                // default Double formatting. For example, 55.75 and 37.62 give "55.75, 37.62".
                copyToClipboard("${coord.latitude}, ${coord.longitude}", frag.requireActivity())

                frag.showMessage(frag.getString(R.string.passive_text_yes))
            }
        }
    }
}
