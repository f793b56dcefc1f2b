/*
 * Handles the EPSG dialog's clicks, picking one of three actions from an integer mode fixed at
 * construction. Mode 0 validates the typed code, starts the load on IO in the view model's scope
 * and switches the dialog into its loading layout. Mode 1 copies the result text to the clipboard.
 * Any other mode, which the secondary constructor sets as 2, shares that text through a chooser.
 * Every mode hides the keyboard.
 */
package app.epsg.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogEpsgBinding
import com.cytaza.rtknet2.presentation.ui.epsg.EPSGDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.DialogUtils

class EpsgDialogClickListener(
    private val binding: DialogEpsgBinding,
    private val fragment: EPSGDialogFragment,
    private val type: Int,
) : View.OnClickListener {

  constructor(fragment: EPSGDialogFragment, binding: DialogEpsgBinding) : this(binding, fragment, 2)

  override fun onClick(v: View) {
    when (type) {
      0 -> {
        // Only text that parses as an Int goes on: "123" loads code 123, while "", "12a" or a
        // value beyond Int range shows the empty state.
        if (binding.epsgEtInputcode.text.toString().toIntOrNull() == null) {
          fragment.showEmptyState()
        } else {
          val openHelperInitializer = fragment.viewModel
          // Text that is not a whole number in Int range took the empty state above, so toInt
          // cannot throw here.
          val epsgCode = binding.epsgEtInputcode.text.toString().toInt()
          openHelperInitializer.viewModelScope.launch(Dispatchers.IO) {
            EpsgLoadCoroutine(openHelperInitializer, epsgCode).load()
          }
          // This styling goes through the fragment's current binding, which must be non-null when
          // the click arrives.
          with(fragment.binding!!) {
            epsgPart1LLResp.apply { visibility = View.VISIBLE }
            epsgPart1PB.apply { visibility = View.VISIBLE }
            epsgImgClose.apply { visibility = View.GONE }
            epsgPart1TVTitle.apply { text = fragment.getString(R.string.epsg_part1_refresh) }
            epsgPart2LLResultFrame.apply { visibility = View.GONE }
            epsgPart1LLBtn.apply { visibility = View.GONE }
            epsgPart1LLProgressUpdating.apply { visibility = View.GONE }
          }
        }
        DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
        DialogUtils.clearFocus(fragment)
      }
      1 -> {
        val code = binding.epsgPart2TVTitle.text.toString()
        DialogUtils.copyToClipboard(code, fragment.requireContext())
        DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
      }
      else -> {
        DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
        fragment.startActivity(Intent().apply {
          action = Intent.ACTION_SEND
          // Inside apply the Intent is the nearest receiver, so type here sets the MIME type, not
          // the listener's mode field.
          type = "text/plain"
          putExtra(Intent.EXTRA_TEXT, binding.epsgPart2TVTitle.text.toString())
        }.let {
          Intent.createChooser(it, fragment.getString(R.string.common_share))
        })
      }
    }
  }
}
