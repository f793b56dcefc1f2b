/*
 * On a long press in the details dialog, renders a card describing the station into a bitmap,
 * writes it as a PNG to the app cache, puts a content URI for that file on the clipboard and
 * confirms with a snackbar. The card shows the name, a working or idle label, the current Moscow
 * time and date, and either the ports (online) or the last-online text (offline), with a green or
 * red dot to match. The private helper measures and lays out the detached view at a fixed size so
 * it can be drawn.
 */
package app.basestation.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import formatters.DateFormatter
import helpers.CommonUtils
import utils.DialogUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class StationCopyListener(private val fragment: DetailsDialogFragment, private val station: BaseStations) :
    View.OnLongClickListener {
    override fun onLongClick(p0: View?): Boolean {
        // Inflated with no parent, so the size comes only from the measure specs in
        // createBitmapFromView.
        val view: View = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.copy_card_view, null , false)
        val stationNameTextView: TextView = view.findViewById(R.id.stationNameTextView)
        stationNameTextView.text = fragment.getString(R.string.copy_name, station.nameBS)
        val stationStatusTextView: TextView = view.findViewById(R.id.stationStatusTextView)
        val stationStatus = if (station.statusBS) {
            fragment.getString(R.string.business)
        } else {
            fragment.getString(R.string.sleep)
        }
        stationStatusTextView.text = stationStatus
        val dateTimeTextView: TextView = view.findViewById(R.id.dateTimeTextView)
        // Time and date are both taken in the Europe/Moscow zone whatever the device zone is, and
        // the date pattern is day.month.year.
        val time = CommonUtils.formatTime("Europe/Moscow", System.currentTimeMillis())
        val timeZone = TimeZone.getTimeZone("Europe/Moscow")
        val date = Date(System.currentTimeMillis())
        val format = java.text.SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
            this.timeZone = timeZone
        }
        dateTimeTextView.text = fragment.getString(R.string.date_time, time, format.format(date))
        val portTextView: TextView = view.findViewById(R.id.portTextView)
        val port = if (station.statusBS) {
            fragment.getString(R.string.port, station.portBS)

        } else {
            DateFormatter.formatLastOnline(station.lastOnlineBS, fragment.requireContext())
        }
        portTextView.text = port
        val iconImageView: ImageView = view.findViewById(R.id.iconImageView)
        if (station.statusBS) {
            iconImageView.setImageResource(R.drawable.green_dot)
        } else {
            iconImageView.setImageResource(R.drawable.red_dot)
        }

        // Fixed at 500 by 500 pixels, and content beyond that is clipped.
        val bitmap = createBitmapFromView(view, 500, 500)

        // The same cache file name is reused, so each long press overwrites the previous image.
        val file = File(fragment.requireContext().cacheDir, "image_to_copy.png")
        FileOutputStream(file).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        }

        // The authority is the package name plus .provider, and getUriForFile throws
        // IllegalArgumentException if no FileProvider with that authority covers the cache file.
        val contentUri = FileProvider.getUriForFile(fragment.requireContext(), "${fragment.requireContext().packageName}.provider", file)

        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newUri(fragment.requireContext().contentResolver, "Image", contentUri)
        clipboard.setPrimaryClip(clipData)
        // The dialog must be showing, since its window's decor view is dereferenced with !!.
        DialogUtils.showSnackbar(
            fragment.getString(R.string.copy_success),
            fragment.requireContext(),
            fragment.dialog?.window?.decorView!!,
            2131362079,
            null,
            null,
            -1
        )

        // Returning true consumes the long press, so no click follows it.
        return true
    }

    private fun createBitmapFromView(view: View, width: Int, height: Int): Bitmap {
        // EXACTLY specs force the measured size to the requested width and height, and the layout
        // call that follows places the view at the origin so draw renders its content.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        return bitmap
    }
}
