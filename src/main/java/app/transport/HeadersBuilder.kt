package app.transport

/** The HTTP library's internal headers builder, as the copied TypedHolder reads its names and values, flattened in pairs. */
class HeadersBuilder {
    /**
     * Each name sits at an even index with its value at the next index. A capacity of 20 holds ten
     * pairs before the list grows.
     */
    val namesAndValues = java.util.ArrayList<String>(20)
}
