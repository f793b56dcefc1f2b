/*
 * Routes a link string. Web, phone, mail and map URIs go to the IntentLauncher, while the in-app
 * paths "/" and "/news" act on the FragmentManager's dialogs.
 */
package app.links

import app.intents.IntentLauncher
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.cytaza.rtknet2.presentation.ui.news.NewsDialogFragment

class LinkHandler(
    @JvmField val callback: IntentLauncher,
    @JvmField val fragmentManager: FragmentManager
) {
    fun openUrl(url: String) {
        when {
            url.startsWith("http://") -> callback.openUrl(url)
            url.startsWith("https://") -> callback.openUrl(url)
            url.startsWith("tel:") -> callback.openUrl(url)
            url.startsWith("mailto:") -> callback.openUrl(url)
            url.startsWith("geo:") -> callback.openUrl(url)
            // Only fragments that are AppCompatDialogFragment are dismissed; other fragments stay.
            url == "/" -> {
                // Dismiss all open dialog fragments.
                fragmentManager.fragments.forEach { fragment ->
                    if (fragment is AppCompatDialogFragment) {
                        fragment.dismiss()
                    }
                }
            }

            url == "/news" -> {
                // Nothing checks for an existing "news" dialog, so each call shows another one.
                NewsDialogFragment().show(fragmentManager, "news")
            }

        }
    }
}
