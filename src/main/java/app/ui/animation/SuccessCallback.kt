package app.ui.animation

/** The one-argument success callback EventDispatcher.onSuccess hands its value to. */
typealias SuccessCallback = (Any?) -> Unit
