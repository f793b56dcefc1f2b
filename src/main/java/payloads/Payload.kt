package payloads

/** A published event payload, as the copied dispatcher builds it from bytes. */
class Payload(val bytes: ByteArray, val extra: Any?)
