package utils

import android.view.View
import android.content.Context
import com.google.android.material.snackbar.Snackbar

/**
 * The short form the DAM converter calls: a short snackbar over root, with no anchor and no
 * action.
 */
fun DialogUtils.showSnackbar(text: String, context: Context, root: View) =
    showSnackbar(text, context, root, View.NO_ID, null, null, Snackbar.LENGTH_SHORT)
