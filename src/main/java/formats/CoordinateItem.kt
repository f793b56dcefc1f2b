package formats

/**
 * One converted coordinate of the DD/DMS converter: the position of the input token it came from,
 * its format and the formatted text.
 */
data class CoordinateItem(
    val index: Int,
    val format: CoordinateFormat,
    val value: String,
) {
    /** The text copied when the row is tapped. */
    val content: String get() = value
}

/**
 * The three notations the DD/DMS converter shows; DD, DD_MMSSS and DMS are the short names the
 * converter code uses.
 */
enum class CoordinateFormat {
    DECIMAL_DEGREES, DEGREES_MINUTES_SECONDS, DDMMSSSS;

    companion object {
        /**
         * These are the same entries, not new ones: DD == DECIMAL_DEGREES, so when and equals
         * treat the short and long names alike.
         */
        val DD = DECIMAL_DEGREES
        val DMS = DEGREES_MINUTES_SECONDS
        val DD_MMSSS = DDMMSSSS
    }
}
