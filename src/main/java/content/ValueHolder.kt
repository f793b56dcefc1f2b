package content

/** A holder of one wrapped value, as the copied content commit reads its content info. */
class ValueHolder(val value: Any?)
