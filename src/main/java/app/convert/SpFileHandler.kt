/*
 * Holds the SP converter dialog's callbacks, chosen by kind; both return Unit. Kind 0 receives the
 * picked Uri and shows its file name. For a name ending in .sp, it reads the file into text,
 * publishes it to the view model's text value and switches the dialog from the error views to the
 * result views. Other names show an error, and a null Uri restores the placeholder. Any other kind
 * receives a String, takes a base name from the stored fileUri, fills the preview with the
 * converted text and binds the three export buttons to SpExportClickListener kinds 0, 1 and 2.
 */
package app.convert

import androidx.core.content.ContextCompat
import android.net.Uri
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.sp.SpConverterDialogFragment
import databinding.SpConverterDialogBinding
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class SpFileHandler(
    private val fragment: SpConverterDialogFragment,
    private val binding: SpConverterDialogBinding,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * The argument is cast per branch, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val uri = p1 as Uri?
                val f = fragment
                if (uri != null) {
                    val fileName = f.getFileName(uri)
                    val fileType = if (fileName != null) {
                        // For example, "site.v2.sp" gives ".sp" from the last dot, and a name
                        // without a dot gives a null type.
                        val dotIndex = fileName.lastIndexOf(".")
                        if (dotIndex >= 0) fileName.substring(dotIndex) else null
                    } else null

                    binding.fileNameText.setText(fileName)

                    // Lowercasing makes ".SP" match. A null type compares unequal to ".sp" and
                    // takes the error path.
                    if (fileType?.lowercase().equals(".sp", false)) {
                        val viewModel = f.getViewModel()

                        // The fallback name contains a dot, so lastIndexOf is never -1 here; any
                        // type other than .sp yields the literal text in the else branch.
                        val fileExt = f.getFileName(uri) ?: "name.garbage"
                        val fileType = fileExt.substring(fileExt.lastIndexOf("."))

                        val spText = when (fileType.lowercase()) {
                            ".sp" -> {
                                val resolver = f.requireContext().getContentResolver()
                                val sb = StringBuilder()
                                try {
                                    // A null stream skips reading and leaves empty text, and use
                                    // closes the stream afterwards.
                                    resolver.openInputStream(uri)?.use { stream ->
                                        val reader = BufferedReader(InputStreamReader(stream))
                                        var line = reader.readLine()
                                        // A newline is added only between lines, so there is no
                                        // trailing newline. Since readLine also strips "\r\n", a
                                        // CRLF file holding lines A and B becomes "A\nB".
                                        while (line != null) {
                                            sb.append(line)
                                            line = reader.readLine()
                                            if (line != null) sb.append("\n")
                                        }
                                    }
                                    sb.toString()
                                } catch (e: IOException) {
                                    // A file that cannot be read is refused like a wrong one, and
                                    // no text is published.
                                    e.printStackTrace()
                                    binding.errorLayout.visibility = View.VISIBLE
                                    binding.resultCard.visibility = View.GONE
                                    binding.errorText.text = f.getString(R.string.dialog_sped_est_file_choosing)
                                    // This return leaves invoke from inside the when expression,
                                    // skipping the publish and the view changes below.
                                    return Unit
                                }
                            }
                            else -> "Wrong File type"
                        }
                        // The text read is published, and all result views are then made
                        // visible.
                        viewModel.text.value = spText

                        // From here on, the fragment's own binding is used rather than the one
                        // passed to the constructor.
                        val binding = f.binding
                        binding.errorLayout.visibility = View.GONE
                        binding.resultCard.visibility = View.VISIBLE
                        binding.previewScroll.visibility = View.VISIBLE
                        binding.previewTitle.visibility = View.VISIBLE
                        binding.exportTitle.visibility = View.VISIBLE
                        binding.actionsLayout.visibility = View.VISIBLE
                    } else {
                        val binding = f.binding
                        binding.errorLayout.visibility = View.VISIBLE
                        binding.resultCard.visibility = View.GONE
                        // Covers files without an .sp type and null names; this path hides an
                        // earlier file's result and reveals the error layout, icon and message.
                        binding.errorText.text = f.getString(R.string.dialog_sped_est_file_choosing)

                        // getDrawable may return null, in which case setImageDrawable clears the
                        // icon.
                        val drawableError = ContextCompat.getDrawable(
                            f.requireContext(),
                            R.drawable.error_round
                        )
                        binding.errorIcon.setImageDrawable(drawableError)
                    }
                } else {
                    // A null Uri resets the dialog through showPlaceholder.
                    f.showPlaceholder()
                }
                return Unit
            }
            else -> {
                val spText = p1 as String?
                if (spText != null) {
                    val f = fragment
                    // The not-null assertion makes a stored fileUri a precondition; without one,
                    // this line throws NullPointerException.
                    val selectedUri = f.getViewModel().fileUri.value!!

                    val fileName = f.getFileName(selectedUri as Uri) ?: "garbage.file"
                    // The extension is cut at the last dot, so "site.sp" gives the base name
                    // "site".
                    val fileNameWithoutExtension = fileName.substring(
                        0, fileName.lastIndexOf(".")
                    )

                    if (f.getViewModel().fileUri.value != null) {
                        val viewBinding = binding

                        // The preview always shows the plain-text conversion, whichever export is
                        // chosen later.
                        viewBinding.resultText.text = f.getViewModel().convertToText(
                            spText, fileNameWithoutExtension
                        )

                        // Listeners are replaced each time text arrives, so the buttons always
                        // export the latest text under the current base name.
                        viewBinding.exportXmlButton.setOnClickListener(
                            SpExportClickListener(f, spText, fileNameWithoutExtension, 0)
                        )

                        viewBinding.exportTxtButton.setOnClickListener(
                            SpExportClickListener(f, spText, fileNameWithoutExtension, 1)
                        )

                        viewBinding.exportBothButton.setOnClickListener(
                            SpExportClickListener(f, spText, fileNameWithoutExtension, 2)
                        )
                    }
                }
                return Unit
            }
        }
    }
}
