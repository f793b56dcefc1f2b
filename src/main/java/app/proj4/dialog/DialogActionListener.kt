/*
 * Handles clicks on the proj4 dialog's controls, chosen by mode: mode 0 starts a conversion of the
 * typed input on the view model in an IO coroutine and switches the dialog into its loading
 * layout, mode 1 copies the displayed projection text to the clipboard, and any other mode shares
 * that text through a system chooser. The secondary constructor builds the share variant, and
 * ProjectionTextObserver attaches the copy and share listeners once a result arrives.
 */
package app.proj4.dialog

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.databinding.DialogProj4Binding
import com.cytaza.rtknet2.converters.ui.proj4.Proj4DialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.DialogUtils

class DialogActionListener(
    val binding: DialogProj4Binding,
    val fragment: Proj4DialogFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Hands the entered projection to the view model and shows the loading state
                if(binding.input.text.isNullOrEmpty()){
                    fragment.showEmptyState()
                } else {
                    fragment.viewModel.also { viewModel ->
                        val proj = binding.input.text.toString()
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.convert(proj)
                        }
                    }
                    (fragment.binding!! as DialogProj4Binding).also {
                        // Result and actions stay hidden until ProjectionTextObserver in mode 0
                        // hides the loading layout and shows them again.
                        it.loadingLayout.isVisible = true
                        it.loadingBar.isVisible = true
                        it.emptyImage.isVisible = false
                        it.statusText.text = fragment.getString(R.string.creating_a_database)
                        it.resultLayout.isVisible = false
                        it.actionsLayout.isVisible = false
                    }
                }
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireView())
                DialogUtils.updateDialogState(fragment)

            }
            1 -> {
                // This copies whatever is displayed, including the error message that is shown
                // when the result was empty.
                val copiedText = binding.projectionText.text.toString()
                DialogUtils.copyToClipboard(copiedText, fragment.requireContext())
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireView())
                fragment.showSnackbar(fragment.getString(R.string.copied))
            }
            else -> {
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireView())
                // An implicit text/plain ACTION_SEND lets the chooser offer any app that accepts
                // plain text.
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, binding.projectionText.text.toString())
                }
                fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.share_title)))
            }
        }
    }

    /**
     * Mode 2 falls through to the share branch.
     */
    constructor(fragment: Proj4DialogFragment, binding: DialogProj4Binding) : this(binding, fragment, 2)
}
