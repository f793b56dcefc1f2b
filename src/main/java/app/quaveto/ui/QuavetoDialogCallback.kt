/*
 * Serves as the result and click callback for the quaveto dialog, with callbackType choosing the
 * branch. Type 0 installs a geoid list into the dialog's RecyclerView. The new adapter gets a type
 * 1 callback, so a tapped row comes back here as a GeoidFile to download.
 */
package app.quaveto.ui

import com.cytaza.rtknet2.domain.models.GeoidFile
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.quaveto.databinding.DialogQuavetoBinding
import com.cytaza.rtknet2.quaveto.ui.QuavetoDialogFragment

import utils.DialogUtils

class QuavetoDialogCallback(
    val fragment: QuavetoDialogFragment,
    val callbackType: Int
) : Function1<Any, Unit> {
    // Type 0 receives the geoid list to show; any other type receives the file picked for download.
    override fun invoke(p1: Any) {
        when {
            callbackType != 0 -> {
                val file = p1 as GeoidFile
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
                DialogUtils.downloadFile(fragment.requireContext(), "https://files.example" + file.url)
                DialogUtils.clearFragmentFocus(fragment)
                // decorView is forced non-null, so this throws if the dialog or its window is gone
                // when a file is picked.
                DialogUtils.showSnackbar(fragment.getString(R.string.file_downloaded),
                    fragment.requireContext(), fragment.dialog?.window?.decorView!!, R.id.progressBar, null, null, -1
                )
            }
            else -> {
                val list = p1 as List<GeoidFile>
                (fragment.binding!! as DialogQuavetoBinding).apply {
                    recyclerView.adapter = MultiTypeListAdapter(list, QuavetoDialogCallback(fragment, 1))
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
