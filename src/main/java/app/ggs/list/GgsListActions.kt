/*
 * Serves as one callback type for the GGS list dialog, with the mode fixed at construction
 * choosing the behaviour. Mode 0 receives the whole point list, rebuilds the adapter, toggles the
 * empty-state views and wires four export buttons. Mode 2 removes one point through the view
 * model, and any other mode opens the point's detail dialog and moves the map to it. Mode 0
 * creates mode 1 and mode 2 instances and hands them to the adapter as its per-item callbacks.
 * Each mode casts data to the type it expects.
 */
package app.ggs.list

import android.view.View
import androidx.core.os.bundleOf
import app.satellite.ui.ActionClickListener
import com.cytaza.rtknet2.R
import org.osmdroid.util.GeoPoint as Coordinates
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSListDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import utils.DialogUtils

class GgsListActions(
    private val fragment: GGSListDialogFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (mode) {
            // Обновление списка пунктов
            0 -> {
                val points = data as List<GGS>
                val binding = fragment.binding

                // The adapter receives a mode 1 instance, which reaches the else branch that shows
                // the point on the map, and a mode 2 instance for removal.
                val pointListAdapter = PointListAdapter(points,
                    GgsListActions(fragment, 1),
                    GgsListActions(fragment, 2)
                )
                binding.h.adapter = pointListAdapter
                binding.h.adapter?.notifyDataSetChanged()
                // With no points, b, e, c and d (the views that get export listeners below) are
                // hidden and g and i are shown; a non-empty list reverses this.
                if (points.isEmpty()) {
                    binding.g.visibility = View.VISIBLE
                    binding.i.visibility = View.VISIBLE
                    binding.b.visibility = View.GONE
                    binding.e.visibility = View.GONE
                    binding.c.visibility = View.GONE
                    binding.d.visibility = View.GONE
                } else {
                    binding.g.visibility = View.GONE
                    binding.i.visibility = View.GONE

                    binding.b.visibility = View.VISIBLE
                    binding.e.visibility = View.VISIBLE
                    binding.c.visibility = View.VISIBLE
                    binding.d.visibility = View.VISIBLE

                    val viewModel = fragment.viewModel.value

                    // Builds one line per point: name and class label, then ordx and ordy only
                    // when both are non-null, then coordinate index 1 and index 0, each followed
                    // by a comma. For example, name A, label L, ordx 10, ordy 20 and coordinates
                    // [37.6, 55.7] give "A L,10,20,55.7,37.6,".
                    val welcomeText = buildString {
                        points.forEach { point ->
                            val ggsText = "${point.properties.name} ${viewModel.classLabel(point.properties.classRef) ?: ""}"
                            val latLonText = "${point.geometry.coordinates[1]},${point.geometry.coordinates[0]}"
                            val ordText = if (point.properties.ordx != null && point.properties.ordy != null) {
                                "${point.properties.ordx},${point.properties.ordy},"
                            } else ""
                            append("$ggsText,$ordText$latLonText,\n")
                        }
                    }

                    val currentTime = System.currentTimeMillis()
                    // The name is a fixed prefix plus day, month, hours, minutes and seconds in
                    // the default locale. It is taken once per list update, so every export button
                    // wired below shares it until mode 0 runs again.
                    val nameToExport = "RTKNetPointExport" + SimpleDateFormat("_ddMM_HHmmss", Locale.getDefault()).format(Date(currentTime))
                    val formatToExport = fragment.getString(R.string.export_location)

                    // b, e and c all get the same text, with e saving it as .txt and c as .csv,
                    // while d gets the points themselves for the PDF export.
                    binding.b.setOnClickListener(
                        ActionClickListener(
                            actionCode = 12,
                            target = welcomeText,
                            argument = fragment
                        )
                    )
                    binding.e.setOnClickListener(
                        GgsFileExportClickListener(
                            fragment = fragment,
                            content = welcomeText,
                            fileName = nameToExport,
                            formatToExport = formatToExport,
                            mode = 0
                        )
                    )
                    binding.c.setOnClickListener(
                        GgsFileExportClickListener(
                            fragment = fragment,
                            content = welcomeText,
                            fileName = nameToExport,
                            formatToExport = formatToExport,
                            mode = 1
                        )
                    )
                    binding.d.setOnClickListener(
                        GgsExportActionListener(
                            fragment = fragment,
                            data = points,
                            fileName = nameToExport,
                            formatToExport = formatToExport
                        )
                    )
                }
            }
            // Удаление
            2 -> {
                val point = data as GGS
                // Removal goes only through the view model; this branch does not touch the
                // adapter.
                fragment.viewModel.value.removeItem(point)
                DialogUtils.hideKeyboard(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
            }
            // Показ на карте
            else -> {
                val point = data as GGS
                // Index 1 is passed as latitude and index 0 as longitude to the osmdroid GeoPoint,
                // the same order the export text uses.
                val item = Coordinates(
                    point.geometry.coordinates[1].toDouble(),
                    point.geometry.coordinates[0].toDouble()
                )

                val dialogFragment = GGSDialogFragment().apply {
                    arguments = bundleOf(
                        Pair("fav_ggs_arg", true),
                        Pair("ggs_arg", point)
                    )
                }
                // The detail dialog is shown through the parent fragment manager before this
                // dialog is dismissed, so it is not owned by the dialog being closed.
                dialogFragment.show(fragment.parentFragmentManager, "ggsDialog")
                fragment.dismiss()
                (fragment.activity as MainActivity).showCoordinates(item, true)
                DialogUtils.hideKeyboard(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
            }
        }
    }
}
