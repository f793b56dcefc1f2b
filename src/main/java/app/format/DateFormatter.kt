package app.format

import formatting.formatCoordinate

/**
 * Coordinate texts of the GGS and user-point screens (the class keeps the name the code imports;
 * formatting.DateFormatter is the same object).
 */
object DateFormatter {
    /** A latitude or longitude with 6 decimals, e.g. 55.751244; null gives an empty text. */
    @JvmStatic
    fun format(value: Double?): String = value?.formatCoordinate() ?: ""

    /** The same text as [format], under the name GgsFunction and UiCallback use. */
    @JvmStatic
    fun formatCoordinate(value: Double?): String = format(value)
}
