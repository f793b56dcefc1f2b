/*
 * Shows a sheet that converts a typed PROJ.4 string and lets the user copy the output or save it
 * to Downloads. The view model holds all state. Observers keep the output text, the file name and
 * type labels, and the empty or content layout in step with each new value. The save button passes
 * that same output, name and type to saveToDownloads, and showEmptyState is the one route back to
 * the prompt.
 */
package com.cytaza.rtknet2.converters.ui.proj4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.proj4.dialog.DialogActionListener
import app.proj4.dialog.ProjectionTextObserver
import app.ui.animation.ClickDispatcher
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import databinding.DialogProj4Binding
import org.koin.androidx.viewmodel.ext.android.viewModel
import proj4.Proj4ViewModel
import utils.DialogUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class Proj4DialogFragment : BaseFullScreenFragment<DialogProj4Binding>(
    DialogProj4Binding::inflate
) {

    val viewModel: Proj4ViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Draw Title
        binding.titleBar.tvDialogTitle.text = getString(R.string.project_4_to_txt)

        DialogUtils.middleIconTint(binding.ivMiddleIcon)

        //Empty State
        if (viewModel.outputProj4Content.value.isNullOrEmpty()) {
            showEmptyState()
        } else {
            binding.emptyStateLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.actionsLayout.visibility = View.VISIBLE
        }

        // Listeners
        binding.btnSave.setOnClickListener {
            // The output is read at click time so the latest one is saved; null or empty output
            // makes the click do nothing.
            val content = viewModel.outputProj4Content.value
            if (content.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // The name and type are joined by a dot, so a name of out and a type of txt give
            // out.txt.
            saveToDownloads(
                content = content.toString(),
                fileName = viewModel.proj4FileName.value.toString(),
                fileExtension = viewModel.proj4FileType.value.toString()
            )
        }

        binding.btnCopy.setOnClickListener {
            // getSystemService can return null, and the safe call then skips the copy; the clip
            // holds the text as shown in tvOutput, with no label.
            val clipboard = binding.root.context.getSystemService(ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText(null, binding.tvOutput.text))
        }

        // Runs for each new output value: null or empty brings back the prompt, and anything else
        // shows the output, header and actions. The text view is set either way, so an empty value
        // also clears it.
        viewModel.outputProj4Content.observe(this) { value ->
            if (value.isNullOrEmpty()) {
                showEmptyState()
            } else {
                binding.emptyStateLayout.visibility = View.GONE
                binding.outputHeader.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.VISIBLE
                binding.actionsLayout.visibility = View.VISIBLE
            }
            binding.tvOutput.text = value
        }

        // The convert button converts the typed PROJ.4 string on IO; the three forms come back
        // through the observers (text shown, SP and XML save buttons), and clear empties the input.
        binding.convertButton.setOnClickListener(DialogActionListener(binding, this, 0))
        binding.clearButton.setOnClickListener(ClickDispatcher(binding, 14))
        viewModel.projectionText.observe(this, ProjectionTextObserver(binding, this, 0))
        viewModel.survXText.observe(this, ProjectionTextObserver(binding, this, 1))
        viewModel.survStarText.observe(this, ProjectionTextObserver(binding, this, 2))

        // These labels show the same values that the save button joins into the file name.
        viewModel.proj4FileName.observe(this) { value ->
            binding.tvFileName.text = value
        }

        viewModel.proj4FileType.observe(this) { value ->
            binding.tvFileType.text = value
        }

    }


    ///////////////////////////////////////////////////////////////////////////
    // FUNCTIONS
    ///////////////////////////////////////////////////////////////////////////

    fun showEmptyState() {
        // Hides the output, header and actions and shows the prompt; used on first display and
        // whenever the output becomes empty.
        binding.emptyStateLayout.visibility = View.VISIBLE
        binding.ivEmptyState.visibility = View.VISIBLE
        // The prompt replaces the spinner that a conversion showed.
        binding.loadingBar.visibility = View.GONE
        binding.tvEmptyState.text = getString(R.string.no_content_provide_by_proj)
        binding.outputHeader.visibility = View.GONE
        binding.actionsLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * Writes UTF-8 text to the public Downloads folder; false when it was not written (the failure
     * is printed).
     */
    fun saveToDownloads(content: String, fileName: String, fileExtension: String): Boolean {
        // Any exception while opening or writing, such as a storage or permission failure, is
        // caught below and gives false.
        return try {
            val fileNameWithExtension = "$fileName.$fileExtension"
            // From Android 10 on, the file is added through the MediaStore Downloads collection;
            // older versions write straight to the public Downloads folder.
            val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentResolver = requireContext().contentResolver
                val contentUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL)
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileNameWithExtension)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                // A null from insert or openOutputStream returns false from the whole function
                // before anything is written.
                val fileUri = contentResolver.insert(contentUri, contentValues) ?: return false
                contentResolver.openOutputStream(fileUri) ?: return false
            } else {
                @Suppress("DEPRECATION")
                val downloadsFolder = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                // The mkdirs result is not checked; if the folder is still missing,
                // FileOutputStream throws and the catch returns false.
                if (!downloadsFolder.exists()) {
                    downloadsFolder.mkdirs()
                }
                val file = File(downloadsFolder, fileNameWithExtension)
                // FileOutputStream truncates an existing file of that name, so the last save with
                // a given name wins.
                FileOutputStream(file)
            }
            outputStream?.use {
                it.write(content.toByteArray(Charsets.UTF_8))
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun showSnackbar(message: String) {
        // Needs a showing dialog: with no dialog window the !! throws. The snackbar attaches to
        // the window's decor view.
        DialogUtils.showSnackbar(
            message,
            requireContext(),
            dialog?.window?.decorView!!,
            2131361915,
            null,
            null,
            -1
        )
    }

}
