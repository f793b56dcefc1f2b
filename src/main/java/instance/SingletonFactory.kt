package instance

import org.koin.core.instance.ResolutionContext

/** Koin's single-instance factory, as the copied initializer fills its value once. */
interface SingletonFactory {
    /**
     * This is null until filled, and the copied initializer sets it only once.
     */
    var value: Any?

    fun create(context: ResolutionContext?): Any?
}
