package app.support

/** The measurement library's internal string helpers, as the copied TypedHolder maps a name through two parallel arrays (empty here). */
object StringUtils {
    /**
     * Both arrays are empty, so replace called with them always returns null.
     */
    @JvmField
    val sourceNames: Array<String> = emptyArray()

    @JvmField
    val targetNames: Array<String> = emptyArray()

    /** The target at the index where sources holds name, or null when it holds none. */
    @JvmStatic
    fun replace(name: String?, sources: Array<String>, targets: Array<String>): String? {
        // indexOf compares with equals, so a null name matches only a null entry. targets must be
        // at least as long as sources.
        val index = sources.indexOf(name)
        return if (index >= 0) targets[index] else null
    }
}
