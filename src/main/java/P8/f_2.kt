package P8

/** A yes/no check, as the copied callback handler implements it. */
interface f_2 {
    /**
     * Callers get only a yes or a no; no reason is reported.
     */
    fun d(): Boolean
}
