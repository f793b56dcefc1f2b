package ui.dam

import android.net.Uri
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.databinding.DialogDamConverterBinding
import com.cytaza.rtknet2.converters.ui.dam.DamConverterDialogFragment
import com.cytaza.rtknet2.domain.models.SurvX
import androidx.core.content.ContextCompat
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * A lambda that handles changes to the file URI or conversion result.
 *
 * This lambda processes different types of data depending on the `mode`:
 * - `mode = 0` for handling file URI.
 * - any other `mode` for handling conversion result.
 */
class DamResultHandler(
    private val fragment: DamConverterDialogFragment, private val binding: DialogDamConverterBinding,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {

        when (mode) {
            0 -> {
                // A null URI means no file is selected, so the dialog resets to its initial state
                // and handling stops.
                val fileUri = o as Uri? ?: run {
                    fragment.showInitialState(); return
                }

                val filePath = fragment.getFileName(fileUri)
                // The extension is taken from the first dot, so "a.b.dam" gives ".b.dam" and is
                // rejected; a name with no dot is taken whole and rejected too.
                val fileExtension = filePath?.substring(filePath.indexOf(".").coerceAtLeast(0))
                binding.fileNameText.text = filePath


                // equals on a nullable receiver is false for a null name, sending it to the error
                // branch.
                if (fileExtension?.lowercase().equals(".dam")) {
                    fragment.getViewModel().let { it ->
                        val input = fragment.getFileName(fileUri) ?: "name.garbage"
                        val extension: String =
                            input.substring(
                                input.indexOf(".").coerceAtLeast(0)
                            )
                        // Lines are joined with "\n" and no trailing newline, so "a\nb\n" reads
                        // back as "a\nb".
                        val data: String = if (extension.lowercase() == ".dam") {
                            val content = StringBuilder()
                            try {
                                val contentResolver =
                                    fragment.requireContext().contentResolver
                                // openInputStream returning null leaves the content empty, and an
                                // empty string is passed to the parser.
                                contentResolver.openInputStream(fileUri)?.use { inputStream ->
                                    val reader = BufferedReader(InputStreamReader(inputStream))
                                    var currentLine: String? = reader.readLine()
                                    while (currentLine != null) {
                                        content.append(currentLine)
                                        currentLine = reader.readLine()
                                        if (currentLine != null) {
                                            content.append("\n")
                                        }
                                    }
                                }

                                content.toString()
                            } catch (e: IOException) {
                                e.printStackTrace()  // Log the exception for debugging
                                // A file that cannot be read is refused like a wrong one, and
                                // nothing is parsed.
                                fragment.binding.errorLayout.visibility = View.VISIBLE
                                fragment.binding.errorText.text = fragment.getString(R.string.invald_dam_err_msg)
                                fragment.binding.outputLayout.visibility = View.GONE
                                fragment.binding.resultLayout.visibility = View.GONE
                                return
                            }
                        } else {
                            "Wrong File type"
                        }
                        // The parse result is published before the output rows are shown, so
                        // observers of survX fill the output view.
                        it.mutableSurvX.value = it.parseDamUseCase.execute(data)
                        fragment.binding.apply {
                            errorLayout.visibility = View.GONE
                            outputLayout.visibility = View.VISIBLE
                            txtRowLayout.visibility = View.VISIBLE
                            xmlRowLayout.visibility = View.VISIBLE
                            spRowLayout.visibility = View.VISIBLE
                            resultLayout.visibility = View.VISIBLE
                        }

                    }

                } else {
                    fragment.binding.apply {
                        errorLayout.visibility = View.VISIBLE
                        errorText.text = fragment.getString(R.string.invald_dam_err_msg)
                        // An earlier file's output and save rows go, so they are not taken for this file's.
                        outputLayout.visibility = View.GONE
                        resultLayout.visibility = View.GONE

                        statusIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.error_36
                            )
                        )
                    }

                }


            }

            else -> {
                // Get the output data from the ViewModel when it's available

                (o as SurvX?)?.let {
                    val outputFileName: String = fragment.getFileName(
                        fragment.getViewModel().fileUri.value!!
                    ) ?: "garbage.file"
                    // Keeps the text before the first dot, e.g. "site.v2.dam" becomes "site"; a
                    // name without a dot is kept whole.
                    val tempFileName = outputFileName.substringBefore(".")

                    if (fragment.getViewModel().fileUri.value != null) {
                        binding.apply {

                            outputText.text = fragment.getViewModel().convertToTxt(tempFileName)
                                ?: fragment.getString(R.string.output_data)

                            // Listeners are replaced on every result, so each save button uses the
                            // base name of the current file.
                            xmlButton.setOnClickListener(
                                SaveOptionClickListener(
                                    fragment,
                                    tempFileName,
                                    0
                                )
                            )
                            txtButton.setOnClickListener(
                                SaveOptionClickListener(
                                    fragment,
                                    tempFileName,
                                    1
                                )
                            )
                            spButton.setOnClickListener(
                                SaveOptionClickListener(
                                    fragment,
                                    tempFileName, 2
                                )
                            )
                        }
                    }
                }


            }
        }
    }

}
