package app.widget

/**
 * A view or holder whose state an action sets after the item's own click ran
 * (ActionClickListener 15 sets state 1). Nothing in the app implements it yet.
 */
interface ItemStateHolder {
    /**
     * The meaning of the value is up to the implementer; the click action passes 1.
     */
    fun setState(state: Int)
}
