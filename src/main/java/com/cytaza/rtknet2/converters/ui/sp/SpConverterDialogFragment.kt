/*
 * Shows a sheet where the user picks a file, sees its converted text, and exports the result as a
 * .jxl file to Downloads and shares it. The picker stores the chosen URI in the view model.
 * Observers then read the file's display name, rebind the share button with that name, and switch
 * from the placeholder to the result layout when translatedVectorTextLive emits. Sharing needs
 * saveToDownloads to succeed first, because shareFile rebuilds the same Downloads path and hands
 * it out through a FileProvider URI.
 */
package com.cytaza.rtknet2.converters.ui.sp

import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import androidx.core.content.FileProvider
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import app.convert.ConvertViewModel
import app.convert.SpDialogClickListener
import app.convert.SpFileHandler
import databinding.SpConverterDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.content.ContextCompat as DrawableUtils
import app.platform.NotificationHelper as Platform
import app.platform.createChooser
import app.platform.startChooser
import utils.DialogUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

class SpConverterDialogFragment : BaseFullScreenFragment<SpConverterDialogBinding>(
    SpConverterDialogBinding::inflate
) {

    internal val viewModel: ConvertViewModel by viewModel()

    /** The view model, for the helpers (SpFileHandler, SpExportClickListener). */
    fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.tvDialogTitle.text = getString(R.string.leica_txt2jxl)
        binding.titleBar.btnDismissDialog.visibility = View.VISIBLE
        binding.titleBar.btnDismissDialog.setOnClickListener { dismiss() }
        binding.btnUploadFile.setOnClickListener { filePicker.launch(arrayOf("*/*")) }
        showPlaceholder()
        // The picked file is checked and read, its text shown and bound to the export buttons;
        // the info button explains the converter.
        viewModel.fileUri.observe(this) { SpFileHandler(this, binding, 0)(it) }
        viewModel.text.observe(this) { SpFileHandler(this, binding, 1)(it) }
        binding.btnInfo.setOnClickListener(SpDialogClickListener(this, 0))

        // States
        viewModel.translatedVectorTextLive.observe(this) { text ->
            binding.placeholderLayout.visibility = View.GONE
            binding.mainLayout.visibility = View.VISIBLE
            binding.tvFileName.visibility = View.VISIBLE
            binding.btnShare.visibility = if (text == null) View.GONE else View.VISIBLE
            binding.resultLayout.visibility = View.GONE
            binding.detailsLayout.visibility = View.GONE
        }

        // A null URI or a name that cannot be read stops here, leaving any previous share listener
        // in place; otherwise the listener is replaced and captures this file's name.
        viewModel.selectedOriginFileUri.observe(this) { uri ->
            val fileName = uri?.let { getFileName(it) } ?: return@observe
            binding.tvFileName.text = fileName
            binding.btnShare.setOnClickListener {
                // The text is read at click time; with none yet, the click does nothing.
                val content = viewModel.translatedVectorTextLive.value ?: return@setOnClickListener
                // Drops only the last extension: survey.txt gives survey, a.b.txt gives a.b, and a
                // name with no dot is kept whole.
                val outputName = fileName.substringBeforeLast(".")
                // Sharing happens only after the .jxl file was written, since shareFile points at
                // that file.
                if (!saveToDownloads(content.toString(), outputName, "jxl")) return@setOnClickListener
                shareFile(
                    fileName = outputName,
                    ext = "jxl",
                )
            }
        }
    }

    fun showPlaceholder() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.btnShare.visibility = View.GONE
        binding.tvFileName.visibility = View.GONE
        binding.resultLayout.visibility = View.GONE
        binding.placeholderLayout.visibility = View.VISIBLE
        binding.detailsLayout.visibility = View.GONE
        binding.tvPlaceholder.text = getString(R.string.empty_state_vector_place_holder)
        binding.ivPlaceholder.setImageDrawable(
            DrawableUtils.getDrawable(
                requireContext(),
                R.drawable.ic_vector_toolbox
            )
        )
    }

    fun shareFile(fileName: String, ext: String) {
        // With no translated text the intent stays null and none of the intent setup below runs on
        // it.
        val outputText = viewModel.translatedVectorTextLive.value
        val shareIntent = outputText?.let {
            Intent(Intent.ACTION_VIEW)
        }
        // Built from the same folder and name.ext pattern as saveToDownloads, so the URI names the
        // file just written.
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "$fileName.$ext"
        )
        // The authority is the package name plus .provider. It must match a FileProvider declared
        // for the app whose paths cover this folder, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file)
        shareIntent?.setDataAndType(uri, "text/plain")
        // Grants the chosen app temporary read access to the content URI.
        shareIntent?.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        DialogUtils.hideKeyboard(
            dialog?.window,
            requireContext()
        )
        Platform.startChooser(
            requireContext(),
            Platform.createChooser(
                requireContext(),
                getString(R.string.general_share_with),
                getString(R.string.sharing_file_help, fileName),
                shareIntent
            )
        )
    }

    /**
     * Returns the DISPLAY_NAME from the first row the provider returns for the URI, or null when
     * the query gives no cursor.
     */
    fun getFileName(uri: Uri): String? {
        var result: String? = null
        val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            result = it.getString(nameIndex)
        }
        return result
    }

    fun showSnackbar(message: String) {
        // Throws at the !! when the dialog has no window; the snackbar attaches to that window's
        // decor view.
        DialogUtils.showSnackbar(
            message,
            requireContext(),
            dialog?.window?.decorView!!,
            2131361903,
            null,
            null,
            -1
        )
    }

    companion object {
        @JvmStatic
        /** Writes the file to Downloads; false when it could not be written. */
        fun saveToDownloads(content: String, fileName: String, fileExtension: String): Boolean {
            return try {
                @Suppress("DEPRECATION")
                val downloadsFolder = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                val file = File(downloadsFolder, "$fileName.$fileExtension")
                val outputStream = FileOutputStream(file)
                val writer = OutputStreamWriter(outputStream)
                writer.use { it.write(content) }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    // LAUNCHERS

    val filePicker =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            viewModel.selectedOriginFileUri.value = uri
        }
}
