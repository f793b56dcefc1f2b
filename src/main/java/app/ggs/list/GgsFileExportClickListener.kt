/*
 * Saves an already built text to Downloads through the fragment's saveToDownloads, as .txt in mode
 * 0 or .csv in any other mode. The exported snackbar is shown only when that call returns true.
 */
package app.ggs.list

import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.presentation.ui.ggs.GGSListDialogFragment

class GgsFileExportClickListener(
    private val fragment: GGSListDialogFragment,
    private val content: String,
    private val fileName: String,
    private val formatToExport: String,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Экспорт в txt
                if (!fragment.saveToDownloads(content, fileName, "txt")) return
                val string = fragment.getString(
                    R.string.export_table_exported,
                    formatToExport
                )
                fragment.showSnackbar(string)

            } else -> {
                // Экспорт в csv
                if (!fragment.saveToDownloads(content, fileName, "csv")) return
                val string = fragment.getString(
                    R.string.export_table_exported,
                    formatToExport
                )
                fragment.showSnackbar(string)
            }
        }
    }
}
