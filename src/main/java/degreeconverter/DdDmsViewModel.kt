package degreeconverter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import formats.CoordinateItem
import java.util.Locale
import kotlin.math.abs

/**
 * State of the DD/DMS converter: the converted rows (filled by ActionClickListener 20) and the two
 * formatters from decimal degrees.
 */
class DdDmsViewModel : ViewModel() {

    /** Enables the back button while it is 0 or more. */
    val state = MutableLiveData(0)

    val results = MutableLiveData<List<CoordinateItem>>()

    /** `-55°30'15.00"`: the form that the D°M'S" parser of the converter reads back. */
    fun formatDms(value: Double): String {
        val (d, m, s) = split(value)
        // Locale.ROOT keeps the decimal point a dot on every device.
        return String.format(Locale.ROOT, "%s%d°%d'%.2f\"", sign(value), d, m, s)
    }

    /** DD.MMSSsss: degrees, then minutes and seconds as the fraction (55°30'15" is 55.3015). */
    fun formatDdMmSss(value: Double): String {
        val (d, m, s) = split(value)
        // Seconds print as five digits of thousandths: 55°30'15.25" gives 55.3015250.
        return String.format(Locale.ROOT, "%s%d.%02d%05d", sign(value), d, m, Math.round(s * 1000).toInt())
    }

    /**
     * The sign is printed separately because split works on |value|. -0.5° has 0 whole degrees and
     * would otherwise lose it.
     */
    private fun sign(value: Double) = if (value < 0) "-" else ""

    /** Whole degrees, whole minutes and seconds of |value|, with rounding carried upwards. */
    private fun split(value: Double): Triple<Int, Int, Double> {
        // Rounds to thousandths before splitting, so 0.99999999° becomes 3600.000 s, i.e. 1°0'0",
        // not 0°59'60".
        var totalSeconds = Math.round(abs(value) * 3600 * 1000) / 1000.0
        val d = (totalSeconds / 3600).toInt()
        totalSeconds -= d * 3600
        val m = (totalSeconds / 60).toInt()
        val s = totalSeconds - m * 60
        return Triple(d, m, s)
    }
}
