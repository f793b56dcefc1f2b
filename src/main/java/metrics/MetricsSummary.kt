package metrics

/** The data-transport library's client metrics, as the copied metrics callback reads its default. */
class MetricsSummary {
    companion object {
        /**
         * One shared instance, created once when the companion loads.
         */
        @JvmField val defaultValue = MetricsSummary()
    }
}
