package coordinatesystems

import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsSelectedDialogFragment
import app.ui.animation.ClickDispatcher
import utils.DialogUtils

/**
 * The selected system's buttons: kind 0 saves its SurvX file (.SP) and kind 1 its SurvStar file
 * (.xml) from the portal to Downloads; kind 2 copies its description text, or says there is none.
 */
class CrsActionClickListener(
    val fragment: CrsSelectedDialogFragment,
    val system: CoordinateSystem,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
        when (kind) {
            0, 1 -> fragment.viewModel.saveFile(
                if (kind == 0) system.survx else system.survstar,
                fragment.getString(R.string.saved_to_downloads),
                fragment.getString(R.string.crs_file_unavailable),
            )
            else -> {
                val text = fragment.viewModel.text.value
                if (text == null) {
                    ClickDispatcher(fragment, 6).onClick(v)
                } else {
                    DialogUtils.copyToClipboard(text, fragment.requireContext())
                    fragment.showMessage(fragment.getString(R.string.copied))
                }
            }
        }
    }
}
