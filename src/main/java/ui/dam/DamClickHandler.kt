/*
 * Handles clicks in the dam converter dialog: mode 0 shows a help dialog, and any other mode opens
 * a document picker.
 */
package ui.dam

import android.content.Intent
import android.view.View
import app.support.ModeDispatcher
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.dam.DamConverterDialogFragment

class DamClickHandler(private val fragment: DamConverterDialogFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {

        when (mode) {
            0 -> {
                (fragment).let {
                    // The dialog is shown through the fragment's child fragment manager.
                    ModeDispatcher.newInstance(
                        it.getString(R.string.dam_converter),
                        it.getString(R.string.help_doc)
                    ).show(it.childFragmentManager, "GenericInfoDialogFragment")
                }
            }

            else -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                fragment.documentPickerLauncher.launch(arrayOf(intent.type!!))
            }
        }
    }
}
