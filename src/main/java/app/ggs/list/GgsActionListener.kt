/*
 * Handles a click in the station details dialog in one of three ways, chosen by `type`. It can
 * copy the stored coordinates as text, copy the ordx/ordy pair, or open the point through a geo:
 * URI. Every branch reads from the same GGS and ends by hiding the keyboard through the dialog's
 * window.
 */
package app.ggs.list

import android.content.Intent
import android.net.Uri
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import utils.DialogUtils

class GgsActionListener(
    private val ggs: GGS,
    private val fragment: GGSDialogFragment,
    // 0 — копировать координаты, 1 — копировать ordx/ordy, иначе — открыть точку на карте
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The two array elements are written in reverse storage order, so coordinates
                // [37.6, 55.7] are copied as "55.7, 37.6".
                val coordinatesString =
                    "${ggs.geometry.coordinates[1]}, ${ggs.geometry.coordinates[0]}"

                DialogUtils.copyToClipboard(coordinatesString, fragment.requireContext())

                fragment.showSnackbar(fragment.getString(R.string.coordinatesCopied))

                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireView())
            }
            1 -> {
                val coordinatesString =
                    "${ggs.properties.ordx}, ${ggs.properties.ordy}"

                DialogUtils.copyToClipboard(coordinatesString, fragment.requireContext())

                // The snackbar comes before the keyboard is hidden, so it is already posted while
                // the dialog is still focused.
                fragment.showSnackbar(fragment.getString(R.string.coordinatesCopied))

                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireView())
            }
            else -> {
                // Same reversed order, with no space after the comma: [37.6, 55.7] becomes
                // "geo:55.7,37.6", and the ACTION_VIEW intent hands it to whatever app handles the
                // geo scheme.
                val coordinatesString =
                    "geo:${ggs.geometry.coordinates[1]},${ggs.geometry.coordinates[0]}"
                val navIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(coordinatesString)
                )

                fragment.startActivity(navIntent)

                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireView())
            }
        }
    }
}
