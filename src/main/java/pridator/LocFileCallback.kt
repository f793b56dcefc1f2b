/*
 * Reacts to file picks in the loc converter dialog and then to the text read from the picked file,
 * with the behaviour chosen by mode. Mode 0 takes a Uri and checks that the name ends in .loc or
 * .cot, ignoring case. When it does, mode 0 reads the file into a string for the view model and
 * reveals the details, footer and buttons; otherwise it shows the hint to pick a proper file, and
 * a null Uri resets the dialog. Mode 0 then hands uriUpdates to a fresh mode 1 callback, which
 * takes the text, counts its points, fills the info lines and wires the export button to convert
 * to the other format.
 */
package pridator

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ggs.list.GgsExportActionListener
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.databinding.DialogPridaTorBinding
import com.cytaza.rtknet2.converters.ui.loc.PridaTorDialogFragment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

internal class LocFileCallback(
    private val fragment: PridaTorDialogFragment,
    private val binding: DialogPridaTorBinding,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // removeObservers drops every uriUpdates observer tied to this fragment, so none
                // of them fires while this pick is handled, and the one added at the end is the
                // only one left.
                fragment.viewModel.uriUpdates.removeObservers(fragment)
                val uri = value as Uri?
                if (uri != null) {
                    val fileName = fragment.getFileName(uri)
                    // The extension starts at the last dot; with no dot, lastIndexOf gives -1 and
                    // the whole name is kept. For example, Track.LOC gives .LOC, which lowercases
                    // to .loc and passes, while readme stays readme and is refused.
                    val simpleFile = fileName?.substring(maxOf(fileName.lastIndexOf("."), 0))
                    binding.fileNameText.text = fileName
                    val lowercaseFile = simpleFile?.lowercase(Locale.ROOT)
                    if (lowercaseFile == ".loc" || lowercaseFile == ".cot") {
                        val viewModel = fragment.viewModel
                        val name = fragment.getFileName(uri) ?: "name.garbage"
                        val extension = name.substring(name.lastIndexOf("."))
                        val fileToString =
                            if (extension.lowercase(Locale.ROOT) == ".cot" || extension.lowercase(Locale.ROOT) == ".loc") {
                                val contentResolver = fragment.requireContext().contentResolver
                                // If the resolver gives no stream, nothing is appended and an
                                // empty string is passed on.
                                val content = StringBuilder()
                                try {
                                    // Read the whole file, keeping line breaks between lines
                                    contentResolver.openInputStream(uri)?.use { stream ->
                                        val reader = BufferedReader(InputStreamReader(stream))
                                        // Line breaks go only between lines, so lines a, b and c
                                        // become a\nb\nc with no trailing newline, and the file's
                                        // own line terminators are not kept.
                                        var line = reader.readLine()
                                        while (line != null) {
                                            content.append(line)
                                            line = reader.readLine()
                                            if (line != null) {
                                                content.append("\n")
                                            }
                                        }
                                    }
                                    content.toString()
                                } catch (e: IOException) {
                                    // A file that cannot be read is refused like a wrong one, and
                                    // no text is parsed; the next pick observes the text again.
                                    e.printStackTrace()
                                    fragment.binding.placeholderLayout.visibility = View.VISIBLE
                                    fragment.binding.hintText.text = fragment.getString(R.string.choose_correct_file)
                                    return
                                }
                            } else {
                                "Wrong File type"
                            }
                        // The text goes to the view model before the placeholder is hidden and the
                        // details, footer and buttons are shown.
                        viewModel.fileContent(fileToString)
                        val currentBinding = fragment.binding
                        currentBinding.placeholderLayout.visibility = View.GONE
                        currentBinding.footerLayout.visibility = View.VISIBLE
                        currentBinding.detailsLayout.visibility = View.VISIBLE
                        currentBinding.buttonsLayout.visibility = View.VISIBLE
                    } else {
                        // The earlier file's text is dropped, so the observer added below does not
                        // read it again under this file's name.
                        fragment.viewModel.uriUpdates.value = null
                        val currentBinding = fragment.binding
                        currentBinding.placeholderLayout.visibility = View.VISIBLE
                        currentBinding.hintText.text = fragment.getString(R.string.choose_correct_file)
                        currentBinding.iconView.setImageDrawable(
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.outline_file_upload_24)
                        )
                    }
                } else {
                    // A null Uri puts the dialog back to its first state instead of checking a
                    // name.
                    fragment.showInitialState()
                }
                // The mode 1 observer removed above is added again on every pick, including a null
                // one, so one observer reads each text.
                fragment.viewModel.uriUpdates.observe(
                    fragment,
                    Observer(
                        LocFileCallback(
                            fragment = fragment,
                            binding = binding,
                            mode = 1
                        )
                    )
                )
            }

            else -> {
                // A null text, as set in the wrong-type branch of mode 0, ends the callback and
                // leaves the info lines and button listener as they were.
                val file = value as String? ?: return
                // The selected Uri must already be set; a null value throws here.
                val uri0 = fragment.viewModel.selectedUri.value!!
                val fileName = fragment.getFileName(uri0) ?: "garbage.file"
                // A name with no dot is kept whole; the fallback name only covers a null name.
                var mFileName = fileName.substringBeforeLast(".")
                if (fragment.viewModel.selectedUri.value != null) {
                    val uri = fragment.viewModel.selectedUri.value!!
                    // The picked format maps to the other one: .loc gives cot, .cot gives loc, and
                    // any other extension gives null.
                    var mFileType: String? = fileName.substring(maxOf(fileName.lastIndexOf("."), 0)).lowercase(Locale.ROOT)
                    mFileType = when (mFileType) {
                        ".loc" -> "cot"
                        ".cot" -> "loc"
                        else -> null
                    }
                    val viewModel = fragment.viewModel
                    val info = fragment.getFileNameAndType(
                        fragment.viewModel.selectedUri.value!!
                    )
                    // The point count shown comes from parsing the text through the view model.
                    val points = viewModel.points(file)
                    val count = points.size
                    binding.infoText.text = "Имя файла: ${info.first}\n" +
                            "Тип файла: ${info.second}\n" +
                            "Точек: $count"
                    // Only cot-to-loc shows the convert_to_loc label; a loc pick and a null type
                    // both fall to convert_to_cot.
                    binding.actionText.setText(
                        when (mFileType) {
                            "loc" -> R.string.convert_to_loc
                            else -> R.string.convert_to_cot
                        }
                    )
                    // Each call replaces the button's listener, so the export uses the latest
                    // text, base name and mapped type; Track.LOC, for example, gives base name
                    // Track and type cot.
                    binding.actionButton.setOnClickListener(
                        GgsExportActionListener(
                            fragment = fragment,
                            fileName = file,
                            formatToExport = mFileName,
                            data = mFileType
                        )
                    )
                }
            }
        }
    }
}
