package utils

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Small helpers the dialogs share: the keyboard, snackbars anchored in a dialog, the clipboard.
 */
object DialogUtils {

    /** Hides the soft keyboard of the window's focused view (or of its decor view). */
    @JvmStatic
    fun hideKeyboard(window: Window?, context: Context) {
        // Falls back to the decor view when nothing has focus. A null window returns without
        // hiding anything.
        val view = window?.currentFocus ?: window?.decorView ?: return
        // A nullable cast, so a missing service skips the hide instead of throwing.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * An overload for callers that hold a view, which uses that view's context.
     */
    @JvmStatic
    fun hideKeyboard(window: Window?, view: View) = hideKeyboard(window, view.context)

    /**
     * Called on a dialog's window right before it is dismissed or replaced by another sheet, so
     * no keyboard stays open over the map.
     */
    @JvmStatic
    fun prepareDismiss(window: Window?, context: Context) = hideKeyboard(window, context)

    /** The same step under the name the map's buttons use before they open a sheet. */
    @JvmStatic
    fun applyWindowStyle(window: Window?, context: Context) = prepareDismiss(window, context)

    /** The same step under the name the map's station and location buttons use. */
    @JvmStatic
    fun applyWindowFlags(window: Window?, context: Context) = hideKeyboard(window, context)

    /** The same step under the name the map's marker taps use before a details sheet opens. */
    @JvmStatic
    fun applyWindow(window: Window?, context: Context) = hideKeyboard(window, context)

    /** The same step under the name the map's tap handlers use before a message or editor. */
    @JvmStatic
    fun lockWindow(window: Window?, context: Context) = hideKeyboard(window, context)

    /** The same step under the name the CRS dialogs use before they open the next one. */
    @JvmStatic
    fun setupWindow(window: Window?, context: Context) = hideKeyboard(window, context)

    /** A short snackbar with text over the activity's content. */
    @JvmStatic
    fun showMessage(text: String, activity: android.app.Activity) {
        // android.R.id.content is the activity's content root, and Snackbar finds its parent from
        // it.
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show()
    }

    /** The same step under the name the user-point list uses before it closes or opens a picker. */
    @JvmStatic
    fun attachWindow(window: Window?, context: Context) = hideKeyboard(window, context)

    /**
     * Shows text in a snackbar over root, above the view anchorId when root holds it. duration is
     * a Snackbar length (-1 short, 0 long, -2 indefinite); an action is added when both action
     * arguments are given.
     */
    @JvmStatic
    fun showSnackbar(
        text: String,
        context: Context,
        root: View,
        anchorId: Int,
        actionText: String?,
        action: View.OnClickListener?,
        duration: Int
    ) {
        // The context form of make themes the snackbar from context, while root only locates the
        // parent.
        val snackbar = Snackbar.make(context, root, text, duration)
        // An id not found under root leaves the snackbar unanchored at the bottom.
        root.findViewById<View>(anchorId)?.let { snackbar.anchorView = it }
        if (actionText != null && action != null) snackbar.setAction(actionText, action)
        snackbar.show()
    }

    /** Puts plain text on the clipboard. */
    @JvmStatic
    fun copyToClipboard(text: String, context: Context) {
        // A non-null cast, so a null service throws here rather than skipping the copy.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip. Pasting gives the text alone.
        clipboard.setPrimaryClip(ClipData.newPlainText("RTKNet", text))
    }

    /** A tapped converter row (DD/DMS): its text goes to the clipboard and the screen says so. */
    @JvmStatic
    fun applyContent(text: String, activity: android.app.Activity) {
        // The copy runs first, so the message only follows a copy that did not throw.
        copyToClipboard(text, activity)
        showMessage(activity.getString(com.cytaza.rtknet2.R.string.copied), activity)
    }

    /** The keyboard step before a converter row is copied; the style number picks no other look. */
    @JvmStatic
    fun applyWindowStyle(window: Window?, style: Int) {
        // Uses the window's own context, so a null window does nothing.
        window?.let { hideKeyboard(it, it.context) }
    }

    /** After a converter's submit: the focus leaves the input so the dialog shows its new state. */
    @JvmStatic
    fun updateDialogState(fragment: Fragment) = clearFocus(fragment)

    /** Takes the focus off the fragment's views and hides the keyboard. */
    @JvmStatic
    fun clearFocus(fragment: Fragment) {
        fragment.view?.clearFocus()
        // Only a DialogFragment yields a window here. Otherwise null is passed and nothing is
        // hidden. requireContext throws when the fragment is detached.
        hideKeyboard((fragment as? DialogFragment)?.dialog?.window, fragment.requireContext())
    }

    /** The name the geoid list uses for [clearFocus]. */
    @JvmStatic
    fun clearFragmentFocus(fragment: Fragment) = clearFocus(fragment)

    /** Hands the file to the system download manager, which saves it to Downloads and notifies. */
    @JvmStatic
    fun downloadFile(context: Context, url: String) {
        // The file name is the URL's last path segment, for example .../a/file.zip gives file.zip.
        // Without a segment it is "download".
        val uri = Uri.parse(url)
        // Shows the download in progress and a notification once it completes.
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "download")
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /** Lets the links of an information text be tapped. */
    @JvmStatic
    fun setupTextView(textView: TextView) {
        // Without this movement method, links in the text render but do not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Tints the converter icon between two file icons with the theme's accent colour. */
    @JvmStatic
    fun middleIconTint(imageView: ImageView) {
        val accent = TypedValue()
        // true resolves references, so accent.data holds the final colour rather than a reference
        // id.
        imageView.context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true)
        imageView.setColorFilter(accent.data)
    }
}
