/*
 * Shows a full-screen dialog whose ggsResultView updates go to a GgsListCallback. It can save text
 * to a file through the view model and then offer a chooser to open it. Saving runs in a fixed
 * order: the view model writes the file, a FileProvider view intent is built for
 * Downloads/<name>.<extension>, the keyboard is hidden and the chooser starts. Destroying the
 * fragment clears the main view model's GGS list and tells the activity the list was closed.
 */
package com.cytaza.rtknet2.presentation.ui.ggs

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.databinding.DialogGgsListBinding as GgsListDialogBinding
import app.ggs.list.GgsListActions as GgsListCallback
import app.ggs.list.GgsPickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.displaySnackbar
import utils.hideKeyboard
import java.io.File

class GGSListDialogFragment : BaseFullScreenFragment<GgsListDialogBinding>(GgsListDialogBinding::inflate) {

    /**
     * Holds the Koin Lazy itself rather than delegating to it, so every use goes through .value.
     */
    val viewModel = viewModel<GgsPickerViewModel>()

    /**
     * The host must be MainActivity, or this cast throws. The list is cleared before
     * super.onDestroy runs.
     */
    override fun onDestroy() {
        (activity as MainActivity).apply {
            mainViewModel.clearGgsList()
            onGgsListClosed()
        }
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.text = getString(R.string.ggs_dialog_title)
        viewModel.value.ggsResultView.observe(this) { GgsListCallback(this, 0).invoke(it) }
    }

    //-----SAVE FILES--------------------------------------------------------------------------------

    fun createViewIntent(name: String, extension: String): Intent {
        // For example, name "report" and extension "pdf" give Downloads/report.pdf.
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "$name.$extension"
        )
        // The authority is the package name plus ".provider". FileProvider.getUriForFile throws
        // IllegalArgumentException when no provider with that authority covers the file's path.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file)

        return Intent(Intent.ACTION_VIEW).apply {
            // Only the exact extension "pdf" gets application/pdf. "PDF" or any other extension is
            // typed text/plain.
            setDataAndType(uri, if (extension == "pdf") "application/pdf" else "text/plain")
            // Lets the app chosen from the chooser read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    fun saveToDownloads(data: String, filename: String, extension: String): Boolean {
        // When the save fails, no intent is built and no chooser is shown.
        if (!viewModel.value.save(data, filename, extension)) return false
        // The viewer intent is built right after the file is written.
        showSaveResult(filename, createViewIntent(filename, extension))
        return true
    }

    fun showSaveResult(title: String, intent: Intent) {
        hideKeyboard(dialog?.window, requireContext())
        // Runs in lifecycleScope on the main dispatcher, so it is cancelled if the fragment's
        // lifecycle is destroyed before it starts.
        lifecycleScope.launch(Dispatchers.Main) {
            startActivity(Intent.createChooser(intent, title))
        }
    }

    //-----SNACKBAR-----------------------------------------------------------------------------------
    fun showSnackbar(message: String) {
        val context = requireContext()
        val view = dialog?.window?.decorView
        // Same as showSnackbar in GGSDialogFragment, but with a different resource id, and the
        // dialog window must exist.
        displaySnackbar(message, context, view!!, 2131361909, null, null, -1)
    }

    /** The same snackbar under the name ActionClickListener 12 calls. */
    fun showMessage(message: String) = showSnackbar(message)

}
