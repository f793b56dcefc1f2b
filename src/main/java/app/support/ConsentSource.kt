package app.support

/** The measurement library's internal source of a consent setting, as the copied TypedHolder maps levels to it and writes its one-character code. */
enum class ConsentSource(val code: Char) {
    /**
     * Each source is stored as its one code character, from '0' for UNSET up to '4' for TCF.
     */
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4'),
}
