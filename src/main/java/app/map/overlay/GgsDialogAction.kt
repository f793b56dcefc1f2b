/*
 * Click action that opens the GGS dialog for one point, passing the point and a favourite flag to
 * the fragment as arguments, then applying DialogUtils window settings to the activity's window.
 */
package app.map.overlay

import androidx.core.os.bundleOf
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import utils.DialogUtils

class GgsDialogAction(
    private val ggs: GGS?,
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {

        // Kind 0 marks the point as not a favourite; every other kind, not just 1, marks it as
        // one.
        when (kind) {
            0 -> {
                GGSDialogFragment().apply {
                    arguments = bundleOf(
                        "fav_ggs_arg" to false,
                        "ggs_arg" to ggs
                    )
                    // Both branches show the dialog under the same tag, so the fragment manager
                    // cannot tell them apart by tag.
                    show(
                        this@GgsDialogAction.activity.supportFragmentManager,
                        "ggsDialog"
                    )
                }
                DialogUtils.applyWindow(
                    activity.window,
                    activity.applicationContext
                )
            }
            else -> {
                GGSDialogFragment().apply {
                    arguments = bundleOf(
                        "fav_ggs_arg" to true,
                        "ggs_arg" to ggs
                    )
                    show(this@GgsDialogAction.activity.supportFragmentManager, "ggsDialog")
                }
                DialogUtils.applyWindow(
                    activity.window,
                    activity.applicationContext
                )
            }

        }
    }
}
