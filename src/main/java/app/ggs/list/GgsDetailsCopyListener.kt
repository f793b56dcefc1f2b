/*
 * On click, builds a labelled multi-line text from the station and its optional fields and copies
 * it to the clipboard. The keyboard is hidden and a snackbar shown before the text is assembled.
 */
package app.ggs.list

import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import utils.DialogUtils

/**
 * Слушатель, копирующий все детали станции.
 * Собирает текст и убирает пробелы и переносы строк в конце.
 */
class GgsDetailsCopyListener(
    private val fragment: GGSDialogFragment,
    private val name: String?,
    private val ggs: GGS,
    private val showLocal: Boolean,
    private val className: String?,
    private val center: String?,
    private val index: String?,
    private val mark: String?,
    private val sign: String?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireView())
        fragment.showSnackbar(fragment.getString(R.string.allDetailsCopied))

        val sb = StringBuilder()
        // name is appended even when null, which prints "Name: null".
        sb.append("Name: $name\n")
        sb.append("Coords: ${ggs.geometry.coordinates[1]},${ggs.geometry.coordinates[0]}\n")

        // The ordx/ordy line is added only when the caller asks for local coordinates.
        if (showLocal) {
            sb.append("Local: ${ggs.properties.ordx},${ggs.properties.ordy}\n")
        }

        // Null fields are dropped with their label. With only className "A" set, the content ends
        // in "Class: A" with no trailing newline once trimmed.
        className?.let { sb.append("Class: $it\n") }
        center?.let { sb.append("Center: $it\n") }
        index?.let { sb.append("Index: $it\n") }
        mark?.let { sb.append("Mark: $it\n") }
        sign?.let { sb.append("Sign: $it\n") }

        // trimEnd() удалит все пустые строки и пробелы с конца
        val finalContent = sb.toString().trimEnd()

        DialogUtils.copyToClipboard(finalContent, fragment.requireContext())
    }
}
