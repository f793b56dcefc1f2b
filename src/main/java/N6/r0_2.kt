package N6

/** kotlin-reflect's internal error, under the name the copied reflection lambdas throw it by. */
typealias r0_2 = kotlin.reflect.jvm.internal.KotlinReflectionInternalError
