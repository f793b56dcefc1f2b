package T6

/** kotlin-reflect's function descriptor, under the name the copied reflection lambdas use. */
typealias t_2 = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
