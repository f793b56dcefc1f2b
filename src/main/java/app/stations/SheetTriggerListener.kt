package app.stations

import android.view.View
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A Tools-sheet row: shows its prebuilt [sheet] under [tag] on the parent fragment manager and
 * closes the Tools sheet ([ToolsDialogFragment.showSheet]).
 *
 * The sheet instance can be added only once, so a second tap that arrives before the Tools sheet
 * is gone is ignored instead of adding the same fragment twice.
 */
class SheetTriggerListener(
    private val tools: ToolsDialogFragment,
    private val sheet: BottomSheetDialogFragment,
    private val tag: String,
) : View.OnClickListener {
    private var shown = false

    override fun onClick(v: View?) {
        // The flag never resets, so this listener shows its sheet once; showing it again needs a
        // new listener.
        if (shown) return
        shown = true
        tools.showSheet(sheet, tag)
    }
}
