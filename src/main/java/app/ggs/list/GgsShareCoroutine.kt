/*
 * Turns on the activity's progress indicator, then posts a notification with the exported text and
 * the given intent on the main dispatcher.
 */
package app.ggs.list

import android.content.Intent
import app.platform.NotificationHelper
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.ggs.GGSListDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareGgs(
    fragment: GGSListDialogFragment,
    formatToExport: String,
    intent: Intent
) {
    (fragment.activity as MainActivity).showProgress(true)
    // showProgress above runs on the caller's dispatcher, and only the notification work moves to
    // Main. Both casts throw if the fragment's activity is not a MainActivity.
    withContext<Unit>(Dispatchers.Main) { // Switch to Main dispatcher
        val context = fragment.activity as MainActivity
        // Show the export notification
        NotificationHelper.show(
            context.applicationContext,
            NotificationHelper.build(
                context.applicationContext,
                fragment.requireContext().getString(R.string.export_table),
                fragment.requireContext().getString(R.string.export_table_exported, formatToExport),
                intent
            )
        )
    }
}
