package G7

/** kotlin-reflect's deserialization components, as the copied reflection lambdas read the annotation loader and the protobuf extension registry. */
class DeserializationComponents(@JvmField val e: AnnotationAndConstantLoader, @JvmField val p: s7.g)
