package extensions

import android.content.Context
import android.view.Window
import utils.DialogUtils

/** Run on a sheet's window after it sends the user to another app: no keyboard stays open. */
fun Window?.changeFlags(context: Context) = DialogUtils.hideKeyboard(this, context)
