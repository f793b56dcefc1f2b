package inapp

import display.DisplayCallbacks

/** The in-app messaging display, as the copied display callback hands it a message. */
interface MessageDisplay {
    /**
     * The message is passed untyped, so implementations choose how to read it.
     */
    fun displayMessage(message: Any?, callbacks: DisplayCallbacks)
}
