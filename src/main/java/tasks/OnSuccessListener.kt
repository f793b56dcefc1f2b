package tasks

/** The Play services task success listener, as the copied callbacks implement it. */
interface OnSuccessListener {
    /**
     * Only successful results arrive here. p0 is untyped, so implementations cast it.
     */
    fun onSuccess(p0: Any?)
}
