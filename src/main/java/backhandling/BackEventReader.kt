package backhandling

import android.window.BackEvent

/**
 * Reads the fields of a platform [BackEvent] (API 34).
 */
object BackEventReader {
    /**
     * Every reader here needs API 34, where these BackEvent getters exist.
     */
    fun touchX(backEvent: BackEvent): Float = backEvent.touchX

    fun touchY(backEvent: BackEvent): Float = backEvent.touchY

    fun progress(backEvent: BackEvent): Float = backEvent.progress

    fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge
}
