package scheduling

/** The data-transport metrics uploader, as the copied callback reads its event store. */
class MetricsUploader(val eventStore: Any?)
