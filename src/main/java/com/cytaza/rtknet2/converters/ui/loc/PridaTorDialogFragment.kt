/*
 * Hosts a converter in a full-screen dialog: a document of any type is picked and passed to the
 * view model. Once the view model publishes the loaded file, the initial frame gives way to a
 * summary of the file's name, field count and data size. A failure while processing replaces the
 * initial frame with the error layout instead. Two launchers, a document picker and a content
 * picker, feed the same callback, and the name helpers split the display name used in that
 * summary.
 */
package com.cytaza.rtknet2.converters.ui.loc

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import databinding.DialogLocConverterBinding
import pridator.PridaTorViewModel
import pridator.LocFileCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

class PridaTorDialogFragment :
    BaseFullScreenFragment<DialogLocConverterBinding>(DialogLocConverterBinding::inflate) {

    val viewModel: PridaTorViewModel by viewModel()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.toolbarTitleTv.text = getString(R.string.loc_only)

        binding.openFromMemoryBut.setOnClickListener {
            openDocumentLauncher(arrayOf("*/*"))
        }

        showInitialState()
        // A picked .loc or .cot file is read and counted; its action button converts it.
        viewModel.fileUri.observe(this, LocFileCallback(this, binding, 0))

        // A null loaded file leaves the views alone. For "points.loc" the message gets "points"
        // plus ".loc", and a missing base name is shown as "??".
        viewModel.loadedFile.observe(this) { file ->
            if (file != null) {

                val filenameParts = getFileNameParts(file.uri)

                binding.errorTv.text = getString(
                    R.string.the_file_filename_the_size_of_size_was_read,
                    (filenameParts.first ?: "??") + filenameParts.second,
                    file.fieldsNumber.toString(),
                    file.data.size.toString()
                )
                // The summary is shown in the error layout, which replaces the initial frame here
                // just as it does on failure.
                binding.errorLl.visibility = View.VISIBLE
                binding.initialFl.visibility = View.GONE

            }
        }
    }

    /**
     * Registered at construction, as the Activity Result API requires. It is private, so only
     * openDocumentLauncher launches it.
     */
    private val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        documentResultCallback()
    )

    /** The GET_CONTENT picker of ClickDispatcher kind 13; its file goes the same way. */
    internal val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> documentResultCallback().invoke(result.data?.data) }

    /**
     * Shared by both launchers. A null URI, from a cancelled picker or a result without data, is
     * ignored. An exception from processing puts its message in the error layout in place of the
     * initial frame.
     */
    private fun documentResultCallback(): (Uri?) -> Unit = { uri ->
        uri?.let { uri ->
            try {
                viewModel.processFile(uri, requireContext())
            } catch (e: Exception) {
                binding.errorTv.text = getString(R.string.failed_to_read_file, e.message)
                binding.initialFl.visibility = View.GONE
                binding.errorLl.visibility = View.VISIBLE
            }
        }
    }

    private fun openDocumentLauncher(strings: Array<String>) {
        documentPickerLauncher.launch(strings)
    }

    /**
     * Resets to the prompt: the details and error layouts are hidden, the initial frame and its
     * progress bar are shown, and the open-file text and icon are set.
     */
    internal fun showInitialState() {
        binding.proDetailsLl.visibility = View.GONE
        binding.errorLl.visibility = View.GONE

        binding.initialPb.visibility = View.VISIBLE
        binding.initialFl.visibility = View.VISIBLE

        binding.instructionsTv.text = getString(R.string.open_from_mem)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_open_file)
        binding.proIv.setImageDrawable(drawable)
    }

    /**
     * Reads DISPLAY_NAME from the first row of the resolver's query; a null cursor returns null.
     */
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

    /** The base name and the extension (with its dot) of the document; LocFileCallback's name. */
    internal fun getFileNameAndType(uri: Uri) = getFileNameParts(uri)

    // Splits the document's name into its base name and its extension (with the dot)
    private fun getFileNameParts(uri: Uri): Pair<String?, String?> {
        val contentResolver = requireContext().contentResolver
        // Only content URIs are queried. Any other scheme gets no cursor and goes on to the
        // file-URI check.
        val cursor = if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)
        } else {
            null
        }

        var fileName: String? = null
        var fileExtension: String? = null

        if (uri.scheme == "content" && cursor != null) {
            cursor.use {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // An empty cursor, or a provider without a DISPLAY_NAME column, leaves both parts
                // null.
                if (it.moveToFirst() && nameIndex != -1) {
                    val fullName = it.getString(nameIndex)
                    // Splits at the first dot, so "a.b.txt" gives "a" and ".b.txt"; a name with no
                    // dot is the whole base name, with no extension, as for a file URI below.
                    val dotIndex = fullName.indexOf('.')
                    fileName = if (dotIndex != -1) fullName.substring(0, dotIndex) else fullName
                    fileExtension = if (dotIndex != -1) fullName.substring(dotIndex) else null
                }
            }
        }

        if (fileName == null && uri.scheme == "file") {
            val fullName = uri.lastPathSegment?.substringAfterLast('/')
            if (fullName != null) {
                val dotIndex = fullName.indexOf('.')
                if (dotIndex != -1) {
                    fileName = fullName.substring(0, dotIndex)
                    fileExtension = fullName.substring(dotIndex)
                } else {
                    fileName = fullName
                }
            }
        }
        // Any other scheme, or a lookup that finds nothing, returns null for both parts.
        return fileName to fileExtension
    }

}
