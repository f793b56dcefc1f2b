/*
 * Hosts a file converter in a full-screen dialog: the user picks a document, the view model
 * processes it, and the view model's live data drives the views. The file URI and survX values are
 * handed to result handlers that get this fragment and its binding, while the result and message
 * values are handled inline. A converted text can be written to the public Downloads folder and
 * announced by a notification that opens it.
 */
package com.cytaza.rtknet2.converters.ui.dam

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.cytaza.rtknet2.BuildConfig
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import ui.dam.DamConverterViewModel
import ui.dam.DamClickHandler
import ui.dam.DamResultHandler
import databinding.DialogDamConverterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.platform.NotificationHelper as PlatformUtils
import app.platform.createNotification
import app.platform.showNotification
import utils.DialogUtils
import utils.showSnackbar
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

class DamConverterDialogFragment :
    BaseFullScreenFragment<DialogDamConverterBinding>(DialogDamConverterBinding::inflate) {

    /**
     * Resolved lazily through Koin on first access.
     */
    internal val viewModel: DamConverterViewModel by viewModel()

    /** The view model, for the helpers (DamResultHandler, SaveOptionClickListener). */
    fun getViewModel() = viewModel

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.toolbarTitleTv.text = getString(R.string.process_damatory_recordings)

        binding.toolbar.moreInfoIbut.visibility = View.VISIBLE
        binding.toolbar.moreInfoIbut.setOnClickListener {
        }
        // The help icon shows the converter's info; the pick button takes any file (a .dam file
        // is no text/* to the system picker) and the handlers read, convert and show it.
        binding.toolbar.moreInfoIbut.setOnClickListener(DamClickHandler(this, 0))

        binding.openFromMemoryBut.setOnClickListener {
            openDocumentLauncher(arrayOf("text/*"))

        }
        binding.openFromMemoryBut.setOnClickListener(DamClickHandler(this, 1))
        viewModel.fileUri.observe(this, DamResultHandler(this, binding, 0))
        viewModel.survX.observe(this, DamResultHandler(this, binding, 1))

        showInitialState()

        // Only a true result changes the view, switching the icon to the open-in-any drawable; a
        // false result leaves the view as it is.
        viewModel.result.observe(this) { converted ->
            if (converted) {
                binding.damIv.setImageDrawable(
                    requireContext().getDrawable(R.drawable.ic_open_in_any)
                )
            }
        }

        // Every message from the view model goes to showSnackbar, so the dialog must be showing
        // when one is posted.
        viewModel.message.observe(this) { message ->
            showSnackbar(message)
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; a later launch hands the chosen URI to
     * documentResultCallback.
     */
    internal val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        documentResultCallback()
    )

    /**
     * A null URI, as from a cancelled picker, does nothing. An exception from processing becomes a
     * snackbar, with "??" when the exception has no message.
     */
    private fun documentResultCallback(): (Uri?) -> Unit = { uri ->
        uri?.let { uri ->
            try {
                viewModel.processFile(uri, requireContext())
            } catch (e: Exception) {
                showSnackbar(getString(R.string.failed_to_read_file, (e.message ?: "??")))
            }
        }
    }

    private fun openDocumentLauncher(strings: Array<String>) {
        documentPickerLauncher.launch(strings)
    }

    /**
     * Resets to the prompt: the dam frame, error and result layouts are hidden, the main layout
     * with its loading bar is shown, and the text and icon ask for a file to open.
     */
    internal fun showInitialState() {
        binding.damFl.visibility = View.GONE
        binding.mainErrorLl.visibility = View.GONE
        binding.mainResultLl.visibility = View.GONE

        binding.mainInitialLoadingPb.visibility = View.VISIBLE
        binding.mainLl.visibility = View.VISIBLE
        binding.markerLl.visibility = View.GONE

        binding.mainTv.text = getString(R.string.open_from_mem)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_open_file)
        binding.damIv.setImageDrawable(drawable)
    }

    internal fun getFileName(uri: Uri): String? {
        var name: String? = null
        val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            name = it.getString(nameIndex)
        }
        return name
    }

    internal fun openDownloadedFile(fileName: String, extension: String) {

        // The view intent exists only when the view model holds a result; otherwise the
        // notification is created with a null intent.
        val intent = viewModel.result.value?.let {
            Intent(Intent.ACTION_VIEW)
        }

        // Built the same way as in saveTextToDownloads, so "survey" and "txt" point both at
        // Downloads/survey.txt.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$fileName.$extension")

        // The authority, the application ID plus ".provider", must match a FileProvider declared
        // in the manifest, or getUriForFile throws. The read flag below lets the viewing app open
        // this URI.
        val uri = FileProvider.getUriForFile(requireContext(), "${BuildConfig.APPLICATION_ID}.provider", file)

        intent?.setDataAndType(uri, "text/plain")
        intent?.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val window = this@DamConverterDialogFragment.dialog?.window
        DialogUtils.hideKeyboard(window, requireContext())

        PlatformUtils.showNotification(
            requireContext(),
            PlatformUtils.createNotification(
                requireContext(),
                getString(R.string.file_downloaded),
                getString(R.string.the_file_filename_has_been_downloaded, fileName),
                intent
            )
        )
    }


    /**
     * The !! throws if the fragment has no dialog window, so this works only while the dialog is
     * shown.
     */
    internal fun showSnackbar(message: String) {
        DialogUtils.showSnackbar(
            message,
            requireContext(),
            this.dialog?.window?.decorView!!
        )
    }

    companion object {

        /**
         * Writes the text to Downloads as fileName.extension, replacing any file of that name. The
         * use block closes the writer and its stream, and failures are only printed, so the caller
         * gets no signal.
         */
        fun saveTextToDownloads(content: String, fileName: String, extension: String) {
            try {
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val file = File(downloadsDir, "$fileName.$extension")
                val fos = FileOutputStream(file)
                val writer = OutputStreamWriter(fos)
                writer.use { it.write(content) }
            } catch (e: Exception) {
                e.printStackTrace()
                // Обработка ошибки сохранения
            }
        }

    }

}
