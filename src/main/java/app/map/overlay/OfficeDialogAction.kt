/*
 * Click action that applies DialogUtils window settings to the activity's window, then shows the
 * office details dialog for one office.
 */
package app.map.overlay

import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.office_details.ui.DetailsOfficeDialogFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import utils.DialogUtils

class OfficeDialogAction(
    private val activity: MainActivity,
    private val offices: GeodetikaOffices?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 shows the dialog under the tag "dealer" and any other kind under "office"; the
        // dialog content is the same.
        when (kind) {
            0 -> {
                DialogUtils.applyWindow(
                    activity.window,
                    activity.applicationContext
                )

                return DetailsOfficeDialogFragment()
                    .apply {
                        // The office is set on the fragment before show is called, so it is in
                        // place when the fragment is created; a null office is passed on as is.
                        geodetikaOffices = offices
                    }.show(
                        activity.supportFragmentManager,
                        "dealer"
                    )
            }

            else -> {
                DialogUtils.applyWindow(
                    activity.window,
                    activity.applicationContext

                )

                return DetailsOfficeDialogFragment()
                    .apply {
                        geodetikaOffices = offices
                    }.show(
                        activity.supportFragmentManager,
                        "office"
                    )
            }
        }

    }
}
