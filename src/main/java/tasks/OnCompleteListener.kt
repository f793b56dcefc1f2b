package tasks

/** The Play services task completion listener, as the copied callbacks implement it. */
interface OnCompleteListener {
    /**
     * Called for success, failure and cancellation alike, so implementations check the task's
     * state.
     */
    fun onComplete(p0: Task)
}
