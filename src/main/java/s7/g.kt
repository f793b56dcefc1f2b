package s7

/** kotlin-reflect's protobuf extension registry, under the name the copied parser lambda uses. */
typealias g = kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
