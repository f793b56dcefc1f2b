package encoding

/** The Firebase JSON encoder's settings, as the copied upload reads them. */
class EncoderConfig(
    val objectEncoders: Map<Class<*>, Any>,
    val valueEncoders: Map<Class<*>, Any>,
    val fallbackEncoder: Any?,
    val ignoreNullValues: Boolean,
)
