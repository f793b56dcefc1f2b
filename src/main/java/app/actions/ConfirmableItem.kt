package app.actions

import android.view.View

/**
 * An item with its own click handling, run before its holder's state is set
 * (ActionClickListener 15). Nothing in the app implements it yet.
 */
fun interface ConfirmableItem {
    /**
     * A fun interface, so a Kotlin lambda taking the view can implement it.
     */
    fun onClick(view: View)
}
