package T6

/** kotlin-reflect's annotated element, under the name the copied reflection lambdas use. */
typealias f_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
