/*
 * Turns one tap on the office details sheet into an intent started from the fragment. Each
 * listener holds one office and one fixed action number, so every tappable view gets its own
 * instance.
 */
package office

import android.content.Intent
import android.net.Uri
import android.view.View
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.office_details.ui.DetailsOfficeDialogFragment

/**
 * Taps of the office details sheet; [action] 0 address (map app at the office), 1 phone (dialer),
 * 2 e-mail, 3 site (browser), 4 the contacts as text to share.
 */
class OfficeClickListener(
    private val fragment: DetailsOfficeDialogFragment,
    private val office: GeodetikaOffices,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val point = office.coordinates
                // Encoding keeps spaces, commas and ampersands in the address from breaking the
                // query part of the geo URI.
                val query = Uri.encode(office.address)
                // For example, "geo:55.75,37.61?q=..." lets a map app centre on the point and
                // search for the address.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${point.latitude},${point.longitude}?q=$query")))
            }
            1 -> fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${office.phone}")))
            2 -> fragment.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${office.email}")))
            3 -> fragment.openUrl(office.site)
            else -> {
                // Any action other than 0 to 3 lands here. Empty fields are dropped so the shared
                // text has no blank lines.
                val text = listOf(office.name, office.city, office.address, office.phone, office.email, office.site)
                    .filter { it.isNotEmpty() }.joinToString("\n")
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                // The chooser lets the user pick the app and shows the office name as its title.
                fragment.startActivity(Intent.createChooser(send, office.name))
            }
        }
    }
}
