package ggs

import androidx.lifecycle.Observer
import com.cytaza.rtknet2.presentation.ui.ggs.GGSPickerDialogFragment

/**
 * Ticks the picker's boxes from a list of class codes (106 to 112; 666 ticks "select all").
 * Mode 0 receives the selection handed in by the map, mode 1 the user's own pick; both only
 * check boxes whose codes are listed and clear the others. Elements that are not numbers are
 * skipped.
 */
class GgsPickerCallback(
    private val fragment: GGSPickerDialogFragment,
    private val mode: Int
) : Observer<List<Any?>> {

    override fun onChanged(value: List<Any?>) {
        // Any Number type is accepted and truncated by toInt. The set makes repeated codes
        // harmless.
        val codes = value.mapNotNull { (it as? Number)?.toInt() }.toSet()
        // Nothing handed in by the map leaves the user's pick on screen.
        if (mode == 0 && codes.isEmpty()) return
        val binding = fragment.binding
        listOf(
            binding.checkBox106 to 106, binding.checkBox107 to 107, binding.checkBox108 to 108,
            binding.checkBox109 to 109, binding.checkBox110 to 110, binding.checkBox111 to 111,
            binding.checkBox112 to 112
        ).forEach { (box, code) -> box.isChecked = code in codes || 666 in codes }
        // Select all is ticked by 666 or by all seven codes, so listing 106 through 112 without
        // 666 still ticks it.
        binding.selectAllCheckBox.isChecked = 666 in codes || (106..112).all { it in codes }
    }
}
