/*
 * Handles the final export tap for two dialogs. In mode 0 it turns a list of GGS points into a
 * multi-page A4 PDF of labelled fields and saves it to the public Downloads folder. In any other
 * mode it writes a converted text result from a PridaTorDialogFragment view model to Downloads and
 * posts a notification that can open it. The mode fixed at construction picks the branch in
 * onClick, and each branch casts the shared fragment and data fields to the types it expects, so a
 * mismatched pair throws ClassCastException on click. A failed write returns early, before the
 * feedback that follows the save.
 */
package app.ggs.list

import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Environment.DIRECTORY_DOWNLOADS
import android.os.Environment.getExternalStoragePublicDirectory
import android.view.View
import androidx.core.content.FileProvider
import app.platform.NotificationHelper
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.loc.PridaTorDialogFragment
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.presentation.ui.ggs.GGSListDialogFragment
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import extensions.font
import utils.DialogUtils

/**
 * Mode 0 expects a GGSListDialogFragment and a List<GGS> and writes a PDF. Any other mode expects
 * a PridaTorDialogFragment and a String? and writes text. The secondary constructors choose
 * the matching mode.
 */
class GgsExportActionListener(
    private val fragment: BaseFullScreenFragment<*>,
    private val fileName: String,
    private val formatToExport: String,
    private val data: Any?,
    private val mode: Int = 0
) : View.OnClickListener {

    /**
     * The parameter order differs from the primary constructor, with data second here. The mode
     * keeps its default of 0, which selects the PDF branch.
     */
    constructor(
        fragment: GGSListDialogFragment,
        data: List<*>,
        fileName: String,
        formatToExport: String,
    ) : this(fragment, fileName, formatToExport, data)

    /**
     * Passes mode 1, which falls into the else branch of onClick; any nonzero mode behaves the
     * same way.
     */
    constructor(
        fragment: PridaTorDialogFragment,
        fileName: String,
        formatToExport: String,
        data: String?
    ) : this(fragment, fileName, formatToExport, data, 1)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Shadows the field with the concrete type; the cast throws if a different
                // fragment was paired with mode 0.
                val fragment = fragment as GGSListDialogFragment
                val viewModel = fragment.viewModel.value
                // A null font result falls back to Typeface.DEFAULT when the paint is set up
                // below.
                val typeface = fragment.requireContext().font(R.font.cousine_regular)
                val dataList = (data as List<GGS>)
                // Each point yields a name line with its class label (empty when classLabel
                // returns null), then a coordinate line printing index 1 before index 0. Next
                // comes one line per non-null optional property, then a blank separator, so a
                // point with no optional fields takes three lines.
                val row = buildString {
                    dataList.forEach { point ->
                        append("Пункт ${point.properties.name}, ${viewModel.classLabel(point.properties.classRef) ?: ""}\n")
                        append("Координаты: ${point.geometry.coordinates[1]}, ${point.geometry.coordinates[0]}\n")

                        point.properties.ordx?.let { append("Х: $it\n") }
                        point.properties.ordy?.let { append("Y: $it\n") }
                        point.properties.description?.let { append("Описание: $it\n") }
                        point.properties.region?.let { append("Регион: $it\n") }
                        point.properties.index?.let { append("Индекс: $it\n") }
                        point.properties.mark?.let { append("Марка: $it\n") }
                        point.properties.levelingType?.let { append("Нивелир: $it\n") }
                        point.properties.centerType?.let { append("Тип центра: $it\n") }
                        point.properties.signType?.let { append("Знак: $it\n") }
                        point.properties.surveyYear?.let { append("Год: $it\n") }

                        append("\n") // отступ между точками
                    }
                }

                val signatureRow = "Создано в приложении RTKNet"
                // row already ends in a newline, so after the split the two extra newlines leave
                // two empty lines before the signature line.
                val content = "${row}\n\n${signatureRow}"

                val document = PdfDocument()
                val pageWidth = 595  // A4 portrait width in points (1/72 inch)
                val pageHeight = 842 // A4 portrait height in points

                // The same PageInfo, with page number 1, is reused for every page started below.
                val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
                var page = document.startPage(pageInfo)

                val paint = Paint().apply {
                    color = Color.BLACK
                    textSize = 12f
                    this.typeface = typeface ?: Typeface.DEFAULT
                }

                val lines = content.split("\n")
                var y = 25f
                // Spreads 36 lines over the space below the first baseline: (842 - 25) / 36 ≈ 22.7
                // points, so the 36th line sits near y ≈ 819, still inside the page.
                val lineHeight = (pageHeight.toFloat() - y) / 36 // примерно 36 строк с интервалом

                var linesDrawn = 0

                // Every entry from split is drawn and counted toward the 36-line page limit, empty
                // ones included; for example, 80 lines fill pages of 36, 36 and 8.
                for (line in lines) {
                    // Если достигли низа страницы — начинаем новую
                    if (linesDrawn >= 36) {
                        // The current page must be finished before startPage is called again,
                        // since PdfDocument keeps only one page open at a time.
                        document.finishPage(page)
                        page = document.startPage(pageInfo)
                        y = 25f
                        linesDrawn = 0
                    }

                    // Lines are neither wrapped nor clipped, and each starts 10 points from the
                    // left edge.
                    page.canvas.drawText(line, 10f, y, paint)
                    y += lineHeight
                    linesDrawn++
                }

                // A page is always open here, because one is started before the loop and again
                // right after each finish.
                document.finishPage(page)

                // Сохраняем в Downloads
                try {
                    // The .pdf extension is added here, so fileName comes without one;
                    // FileOutputStream overwrites an existing file of that name.
                    val outputFile = File(getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), "${fileName}.pdf")
                    val fos = FileOutputStream(outputFile)
                    // use closes the stream even if writeTo throws, and the exception then reaches
                    // the catch below.
                    fos.use { document.writeTo(it) }

                    // Reached only after a successful write, with a view intent built for the same
                    // name and the pdf extension.
                    fragment.showSaveResult(fileName, fragment.createViewIntent(name = fileName, extension = "pdf"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Nothing was saved, so nothing is reported as exported.
                    return
                } finally {
                    // Runs both on success and on the early return from the catch, so the
                    // PdfDocument is closed in either case.
                    document.close()
                }
                DialogUtils.hideKeyboard(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                val string = fragment.getString(
                    R.string.export_table_exported,
                    formatToExport
                )
                fragment.showSnackbar(string)
            }
            else -> {
                val fragment = fragment as PridaTorDialogFragment
                val viewModel = fragment.viewModel
                // The result of execute is the text written to disk; in this branch fileName is
                // input to the view model, not the saved file's name.
                val resultCoordinates = viewModel.execute(fileName)
                val savedCoordinates = resultCoordinates
                val value = data as String?
                if (value != null) {
                    try {
                        val folder = getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS)
                        // The saved name is formatToExport, a dot, then the data string, so data
                        // serves as the extension. The same path is rebuilt below for the
                        // notification.
                        val myFile = File(folder, "${formatToExport}.$value")
                        val outputStream = FileOutputStream(myFile)
                        val outputWriter = OutputStreamWriter(outputStream)
                        outputWriter.write(savedCoordinates)
                        // Closing the writer flushes its buffered text before the underlying
                        // stream is closed.
                        outputWriter.close()
                        outputStream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Nothing was saved, so neither the snackbar nor the notification is shown.
                        return
                    }
                }
                // The snackbar appears whenever no write failed, including when data is null and
                // nothing was written.
                val header = fragment.getString(R.string.content_converted)
                // Anchored to the toolbar inside the dialog window's decor view, which the
                // non-null assertion requires to exist.
                DialogUtils.showSnackbar(
                    text = header,
                    context = fragment.requireContext(),
                    root = fragment.dialog?.window?.decorView!!,
                    anchorId = R.id.toolbar,
                    null,
                    null,
                    -1
                )
                if (value != null) {
                    // The notification carries a view intent only when isPremium holds a non-null
                    // value; otherwise NotificationHelper.build receives null.
                    val intent: Intent? = if (viewModel.isPremium.value != null) {
                        Intent(Intent.ACTION_VIEW)
                    } else {
                        null
                    }
                    // This path must match the one written above. The authority (packageName plus
                    // ".provider") must name a FileProvider declared for this app, or
                    // getUriForFile throws IllegalArgumentException.
                    val file = File(getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), "$formatToExport.$value")
                    // Get Uri for file using FileProvider
                    val fileUri = FileProvider.getUriForFile(
                        fragment.requireContext(), "${fragment.requireContext().packageName}.provider",
                        file
                    )
                    intent?.setDataAndType(fileUri, "text/plain")
                    // Grants the app that opens the intent read access to the content URI.
                    intent?.addFlags(FLAG_GRANT_READ_URI_PERMISSION)
                    DialogUtils.hideKeyboard(
                        fragment.dialog?.window,
                        fragment.requireContext()
                    )
                    val context = fragment.requireContext()
                    // Reuses the same exported string as the PDF branch's snackbar, formatted with
                    // formatToExport.
                    NotificationHelper.show(
                        context,
                        NotificationHelper.build(
                            context,
                            fragment.getString(R.string.export_table),
                            fragment.getString(R.string.export_table_exported, formatToExport),
                            intent
                        )
                    )
                }
            }
        }
    }
}
