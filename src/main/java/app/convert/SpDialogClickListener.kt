/*
 * Handles clicks in the SP converter dialog according to kind. Kind 0 shows an info dialog with
 * the estimation help text, and any other value launches the fragment's file picker, accepting
 * every MIME type.
 */
package app.convert

import android.content.Intent
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.sp.SpConverterDialogFragment
import app.support.ModeDispatcher as InfoDialogFactory

class SpDialogClickListener(
    private val fragment: SpConverterDialogFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val f = fragment
                val infoTitle = f.getString(R.string.tv_info)
                val infoText = f.getString(R.string.dialog_sped_est_info)
                // Using the child fragment manager ties the dialog to this fragment, and the tag
                // names it there.
                InfoDialogFactory.newInstance(infoTitle, infoText).show(f.childFragmentManager, "GenericInfoDialogFragment")
            }
            else -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("*/*")
                fragment.filePicker.launch(arrayOf("*/*"))
            }
        }
    }
}
