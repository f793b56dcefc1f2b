package backhandling

import android.window.BackEvent

/**
 * Holds the touch position, progress and swipe edge read from a [BackEvent].
 */
class BackEventCompat(backEvent: BackEvent) {
    /** X location of the touch point of this event. */
    val touchX: Float = BackEventReader.touchX(backEvent)

    /** Y location of the touch point of this event. */
    val touchY: Float = BackEventReader.touchY(backEvent)

    /** Progress of the back gesture. */
    val progress: Float = BackEventReader.progress(backEvent)

    /** Swipe edge of this event. */
    val swipeEdge: Int = BackEventReader.swipeEdge(backEvent)

    /** @return A string containing the current values for all fields
     */
    override fun toString(): String {
        // The fields are vals read once in the constructor, so this prints a snapshot, e.g.
        // "BackEventCompat{touchX=12.0, touchY=40.5, progress=0.25, swipeEdge=0}".
        return "BackEventCompat{" +
                "touchX=" + touchX +
                ", touchY=" + touchY +
                ", progress=" + progress +
                ", swipeEdge=" + swipeEdge +
                '}'
    }
}
