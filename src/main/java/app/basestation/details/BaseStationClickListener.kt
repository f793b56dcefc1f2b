/*
 * Click handler for one station row: it styles the dialog window, shows that station's coordinates
 * on MainActivity's map, then dismisses the dialog.
 */
package app.basestation.details

import android.view.View
import utils.DialogUtils.prepareDismiss as applyWindowStyle
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment

class BaseStationClickListener(
    private val fragment: DetailsDialogFragment,
    private val stations: List<BaseStations>,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val coordinates = stations[position].coordinatesBS
        // requireContext throws if the fragment is detached, and the cast below throws unless the
        // host activity is MainActivity.
        applyWindowStyle(fragment.dialog?.window, fragment.requireContext())
        (fragment.activity as MainActivity).showOnMap(coordinates, true)
        fragment.dialog?.dismiss()
    }
}
