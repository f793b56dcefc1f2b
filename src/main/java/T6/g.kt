package T6

/** kotlin-reflect's classifier descriptor, under the name the copied reflection lambdas use. */
typealias g = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
