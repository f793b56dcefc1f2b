package naming

import kotlin.reflect.KClass
import org.koin.ext.getFullName

/** Koin's internal class-name helper, as the copied ValueFormatter calls it: Koin's own KClass.getFullName. */
object QualifierHelper {
    /**
     * Delegates to Koin's getFullName, so names match the ones Koin builds itself.
     */
    @JvmStatic
    fun fullName(type: KClass<*>): String = type.getFullName()
}
