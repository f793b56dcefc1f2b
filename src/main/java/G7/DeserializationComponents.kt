package G7

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/** kotlin-reflect's deserialization components, as the copied reflection lambdas read the annotation loader and the protobuf extension registry. */
class DeserializationComponents(@JvmField val e: AnnotationAndConstantLoader, @JvmField val p: ExtensionRegistryLite)
