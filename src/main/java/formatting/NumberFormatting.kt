package formatting

import java.util.Locale

/** A latitude or longitude in degrees with 6 decimals (about 0.1 m). */
fun Double.formatCoordinate(): String = String.format(Locale.US, "%.6f", this)

/**
 * A distance in kilometres, the unit distanceBS keeps (DateFormatter.formatDistance), as "850 м"
 * below a kilometre, else "12,3 км".
 */
fun Double.formatDistance(): String =
    if (this < 1) String.format(Locale.getDefault(), "%.0f м", this * 1000)
    else String.format(Locale.getDefault(), "%.1f км", this)
