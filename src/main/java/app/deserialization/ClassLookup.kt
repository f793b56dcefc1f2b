package app.deserialization

import kotlin.reflect.jvm.internal.impl.name.ClassId

/** The reflection library's internal lookup of a class by id, as the copied TypedHolder implements and calls it. */
interface ClassLookup {
    /**
     * Nullable result: callers must handle an id with no record.
     */
    fun findClassById(classId: ClassId): ClassRecord?
}
