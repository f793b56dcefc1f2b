package formatters

import android.content.Context
import com.cytaza.rtknet2.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * The "offline since" line of a station; lastOnline is in seconds, null or 0 means unknown.
     */
    @JvmStatic
    fun formatLastOnline(lastOnline: Long?, context: Context): String {
        if (lastOnline == null || lastOnline == 0L) return context.getString(R.string.station_no_information)
        // Seconds times 1000 gives the milliseconds Date expects, e.g. 60 becomes 60000. The date
        // is shown in the device's time zone.
        val date = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(lastOnline * 1000))
        return context.getString(R.string.station_no_work, date)
    }
}
