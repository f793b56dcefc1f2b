package dialogs

import android.app.Dialog
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * OnShowListener for a bottom-sheet dialog: opens the sheet fully expanded, with no half state.
 */
class ExpandOnShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    /**
     * Acts on the dialog given at construction, not d. Any dialog other than a bottom sheet is
     * left alone.
     */
    override fun onShow(d: DialogInterface?) {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Dragging down then hides the sheet instead of stopping half open.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
