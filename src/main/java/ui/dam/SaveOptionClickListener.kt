package ui.dam

import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.dam.DamConverterDialogFragment

/**
 * A click listener for saving and opening different file formats (xml, txt, SP).
 *
 * This listener handles clicks for the respective buttons:
 * - `mode = 0` for saving as an `xml` file.
 * - `mode = 1` for saving as a `txt` file.
 * - any other `mode` for saving as an `SP` file.
 */
class SaveOptionClickListener(
  private val fragment: DamConverterDialogFragment,
  private val fileName: String,
  private val mode: Int,
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (mode) {
      0 -> {
        fragment.getViewModel().let {
          // If survX is null or the conversion returns null, nothing is written, and the snackbar
          // and open calls below are skipped.
          it.survX.value?.let { x -> it.convertToXmlUseCase.execute(x, fileName) }?.let {
            DamConverterDialogFragment.saveTextToDownloads(
              it,
              fileName,
              "xml",
            )
          } ?: return

          fragment.showSnackbar(fragment.getString(R.string.dam_saved_to_downloads))
          fragment.openDownloadedFile(fileName, "xml")
        }
      }

      1 -> {
        fragment.getViewModel().let {
          // convertToTxt may return null, in which case the save and the success message are
          // skipped.
          it.convertToTxt(
              fileName,
          )
            ?.let { DamConverterDialogFragment.saveTextToDownloads(it, fileName, "txt") } ?: return
          fragment.showSnackbar(fragment.getString(R.string.txt_saved_to_downloads))
          fragment.openDownloadedFile(fileName, "txt")
        }
      }

      else -> {
        fragment.getViewModel().let {
          // A missing survX or null SP content skips the write, and with it the snackbar and open
          // attempt at the end of this branch.
          it.survX.value
            ?.let { x -> it.convertToSpUseCase.execute(x) }
            .let { csvContent ->
              if (csvContent != null) {
                DamConverterDialogFragment.saveTextToDownloads(csvContent, fileName, "SP")
              } else return
            }
        }
        fragment.showSnackbar("File .SP saved to Downloads")
        fragment.openDownloadedFile(fileName, "SP")
      }
    }
  }
}
