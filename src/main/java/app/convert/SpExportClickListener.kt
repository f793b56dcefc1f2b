/*
 * Exports converted SP text for one button, chosen by kind: 0 writes SurvStar XML, 1 writes plain
 * text, and any other value writes both. Each path converts spString through the fragment's view
 * model, saves the result to Downloads under outputName with the matching extension, and only
 * after a successful save shows a snackbar and offers the file for sharing.
 */
package app.convert

import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.sp.SpConverterDialogFragment

class SpExportClickListener(
    private val fragment: SpConverterDialogFragment,
    private val spString: String,
    private val outputName: String,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val f = fragment
                val xml = f.getViewModel().convertToSurvStar(spString, outputName)
                // When saveToDownloads returns false, the method returns early, so no snackbar or
                // share prompt follows a failed write.
                if (!SpConverterDialogFragment.saveToDownloads(xml, outputName, "xml")) return
                f.showSnackbar(f.getString(R.string.export_sp_est_as_xml_toast))
                f.shareFile(outputName, "xml")
            }
            1 -> {
                val f = fragment
                val text = f.getViewModel().convertToText(spString, outputName)
                if (!SpConverterDialogFragment.saveToDownloads(text, outputName, "txt")) return
                f.showSnackbar(f.getString(R.string.export_sp_est_as_text_toast))
                f.shareFile(outputName, "txt")
            }
            else -> {
                val f = fragment
                val xml = f.getViewModel().convertToSurvStar(spString, outputName)
                // If the XML save fails, the text is never converted; when both succeed, only the
                // .txt file is offered for sharing.
                if (!SpConverterDialogFragment.saveToDownloads(xml, outputName, "xml")) return
                val text = f.getViewModel().convertToText(spString, outputName)
                if (!SpConverterDialogFragment.saveToDownloads(text, outputName, "txt")) return
                f.showSnackbar(f.getString(R.string.export_sp_est_as_xml_and_text_toast))
                f.shareFile(outputName, "txt")
            }
        }
    }
}
