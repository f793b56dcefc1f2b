/*
 * Shows a small picker with seven code checkboxes, 106 to 112, and a select-all box. onViewCreated
 * seeds the view model's selectedGgs and ggsUserPick from the initial fields, or defaultItems,
 * only where they are still empty. It then observes the derived data through GgsPickerCallback
 * with indexes 0 and 1. On dismiss the checked codes go to ggsUserPick if it is empty and to the
 * main activity's ggsPickerSelection. The initial fields must be set before the view is created to
 * have any effect.
 */
package com.cytaza.rtknet2.presentation.ui.ggs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.databinding.DialogGgsPickerBinding as GgsPickerDialogBinding
import ggs.GgsPickerCallback
import ggs.GgsSelectionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GGSPickerDialogFragment : BaseSmallFragment<GgsPickerDialogBinding>(GgsPickerDialogBinding::inflate) {

    private val viewModel: GgsSelectionViewModel by viewModel()

    /**
     * Copied into selectedGgs only when that holds null or an empty list, so a kept selection is
     * not overwritten.
     */
    var initialSelectedGgs: List<Any>? = null
    var initialUserPick: List<Int>? = null

    /**
     * Used as the user pick when no initial user pick is given; note it stops at 111.
     */
    val defaultItems = listOf(106, 107, 108, 109, 110, 111)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // takeIf returns null when the current value is non-empty, which skips the assignment.
        initialSelectedGgs?.let { selection ->
            viewModel.selectedGgs.takeIf { it.value.isNullOrEmpty() }?.value = selection
        }

        (initialUserPick ?: defaultItems).let { userPick ->
            viewModel.ggsUserPick.takeIf { it.value.isNullOrEmpty() }?.value = userPick
        }

        viewModel.selectedGgsData.observe(viewLifecycleOwner, GgsPickerCallback(this, 0))
        viewModel.ggsUserPickData.observe(viewLifecycleOwner, GgsPickerCallback(this, 1))

        // Setting isChecked in code does not fire the boxes' click listeners. Select-all therefore
        // changes all seven boxes without their listeners updating select-all in turn.
        listOf(
            binding.checkBox106, binding.checkBox107, binding.checkBox108, binding.checkBox109,
            binding.checkBox110, binding.checkBox111, binding.checkBox112
        ).let { checkBoxes ->
            binding.selectAllCheckBox.setOnClickListener { if (it is CheckBox) checkBoxes.forEach { ch -> ch.isChecked = it.isChecked } }
        }
        // Each code checkbox sets select-all to whether all seven are checked, so unchecking one
        // unchecks select-all and checking the last unchecked one checks it.
        val allCodesChecked = {
            listOf(
                binding.checkBox106, binding.checkBox107, binding.checkBox108, binding.checkBox109,
                binding.checkBox110, binding.checkBox111, binding.checkBox112
            ).all { it.isChecked }
        }
        binding.checkBox106.setOnClickListener { if (it is CheckBox) binding.selectAllCheckBox.isChecked = allCodesChecked() }
        binding.checkBox107.setOnClickListener { if (it is CheckBox) binding.selectAllCheckBox.isChecked = allCodesChecked() }
        binding.checkBox108.setOnClickListener { if (it is CheckBox) binding.selectAllCheckBox.isChecked = allCodesChecked() }
        binding.checkBox109.setOnClickListener { if (it is CheckBox) binding.selectAllCheckBox.isChecked = allCodesChecked() }
        binding.checkBox110.setOnClickListener { if (it is CheckBox) binding.selectAllCheckBox.isChecked = allCodesChecked() }
        binding.checkBox111.setOnClickListener { if (it is CheckBox) binding.selectAllCheckBox.isChecked = allCodesChecked() }
        binding.checkBox112.setOnClickListener { if (it is CheckBox) binding.selectAllCheckBox.isChecked = allCodesChecked() }
        // dismiss() leads to onDismiss below, which publishes the checked codes.
        binding.closeButton.setOnClickListener { this@GGSPickerDialogFragment.dismiss() }
    }

    // Codes of the checked boxes, or null when nothing is checked
    fun getCheckedValues(): ArrayList<Int>? {
        // Codes keep this list order; for example, boxes 106 and 110 checked give [106, 110], and
        // all seven plus select-all give [106, 107, 108, 109, 110, 111, 112, 666].
        return listOf(
            binding.checkBox106 to 106,
            binding.checkBox107 to 107,
            binding.checkBox108 to 108,
            binding.checkBox109 to 109,
            binding.checkBox110 to 110,
            binding.checkBox111 to 111,
            binding.checkBox112 to 112,
            binding.selectAllCheckBox to 666
        )
            .filter { toggle ->
                toggle.first.isChecked
            }
            .mapTo(ArrayList()) { it.second }
            .let { list -> if (list.isEmpty()) null else list }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // ggsUserPick takes the checked codes only when it holds null or an empty list.
        getCheckedValues()?.let { checked ->
            viewModel.ggsUserPick.takeIf { it.value.isNullOrEmpty() }?.value = checked
        }
        // The host must be MainActivity, or this cast throws.
        val mainActivity = activity as MainActivity
        val checkedValues = getCheckedValues()
        val mainViewModel = mainActivity.mainViewModel
        // When nothing is checked, ggsPickerSelection keeps its previous value rather than being
        // cleared.
        if (checkedValues != null) mainViewModel.ggsPickerSelection.value = checkedValues
        super.onDismiss(dialog)
    }

}
