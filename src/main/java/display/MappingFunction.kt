package display

/** A library mapping lambda selected by kind, as the copied startup callback passes it to the event store. */
class MappingFunction(val kind: Int)
