package app.map.overlay

/**
 * The prefs key of a per-alert counter: the alert's name followed by the counter's name, e.g.
 * "NoBaseNear".buildKey("amount") = "NoBaseNearamount".
 */
fun String.buildKey(counter: String): String = this + counter
