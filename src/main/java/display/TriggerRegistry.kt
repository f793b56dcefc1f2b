package display

/** The in-app messaging contextual-trigger registry, as the copied callback hands it event names. */
class TriggerRegistry(val sink: TriggerSink)
