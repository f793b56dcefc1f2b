package T6

/** kotlin-reflect's class descriptor, under the name the copied reflection lambdas use. */
typealias e_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
