package T6

/** kotlin-reflect's declaration descriptor, under the name the copied reflection lambdas use. */
typealias j = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
