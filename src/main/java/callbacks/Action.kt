package callbacks

/** A no-argument action, as the copied callbacks invoke it. */
typealias Action = () -> Unit
