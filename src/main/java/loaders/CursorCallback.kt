package loaders

import support.ArrayValueCollector

/** A data-transport cursor reader lambda, as the copied metrics callback builds it. */
class CursorCallback(val store: Any?, val counts: HashMap<Any?, Any?>, val summary: ArrayValueCollector, val kind: Int)
