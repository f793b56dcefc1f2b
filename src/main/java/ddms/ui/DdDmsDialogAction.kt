/*
 * Handles two kinds of callback for the degree conversion dialog, selected by kind. Kind 0
 * receives the converted list and installs a new adapter on the recycler. That adapter's item
 * callback is another instance of this class with kind 1, so taps on list items come back here.
 * Any other kind treats the value as a DdDmsEvent, styles the dialog window and applies the
 * event's content.
 */
package ddms.ui

import app.quaveto.ui.MultiTypeListAdapter
import com.cytaza.rtknet2.converters.ui.degrees.DdDmsDialogFragment
import models.DdDmsEvent
import utils.DialogUtils

/**
 * Callbacks of the DD/DMS dialog.
 * 0 = shows the converted list
 * else = handles a tapped list item
 */
class DdDmsDialogAction(
    private val fragment: DdDmsDialogFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // 0 = submitList
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val coords = value as List<Any>?
                if (!coords.isNullOrEmpty()) {
                    fragment.binding.apply {
                        recycler.adapter = MultiTypeListAdapter(
                            coords,
                            DdDmsDialogAction(fragment, 1), 7
                        )
                        recycler.adapter?.notifyDataSetChanged()
                    }
                }
            }
            // tapped list item
            else -> {
                // Throws ClassCastException if the tapped item is not a DdDmsEvent.
                val event = value as DdDmsEvent
                DialogUtils.applyWindowStyle(fragment.dialog?.window, fragment.windowStyle)
                DialogUtils.applyContent(event.content, fragment.requireActivity())
            }
        }
    }
}
