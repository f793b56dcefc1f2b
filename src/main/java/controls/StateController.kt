package controls

/** A library controller whose state the copied signal callback updates. */
interface StateController {
    fun update()
}
