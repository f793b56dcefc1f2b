/*
 * Gathers one annotation's arguments as they are read and, at the end, records them as an
 * ErrorReport unless the loader excludes the annotation. Each visit method stores one argument in
 * the arguments map under its Name, converting raw values through the AnnotationLoader held in
 * context. Nested annotations and arrays are handed to NestedAnnotationVisitor and
 * ArrayValueCollector, with this collector as their parent. visitEnd must come last, and by then
 * name, loader, moduleContext, source and collectedValues must already hold the types it casts
 * them to.
 */
package app.annotation

import annotations.KnownAnnotations
import collectors.ArrayValueCollector
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue as ClassConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as ClassValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue.Value.NormalClass as ValueHolder
import delegates.NestedAnnotationVisitor
import loading.AnnotationLoader
import model.ModuleContext
import model.SourceFile
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import reports.ErrorReport
import visitors.AnnotationArrayVisitor
import visitors.AnnotationVisitor
import java.util.concurrent.atomic.AtomicBoolean

// The fields are untyped because the same holder is also filled by the no-argument constructor
// with a flag and maps; the visitor methods read them as annotation state.
@Suppress("UNCHECKED_CAST")
class AnnotationCollector : AnnotationVisitor {
    @JvmField
    var context: Any? = null

    /**
     * Every visit method writes into this map; a repeated Name replaces the earlier value, as
     * HashMap.put does.
     */
    @JvmField
    var arguments: Any? = null

    /**
     * Only visitEnd reads this, as the AnnotationLoader that decides exclusion; the visit methods
     * use context as their loader instead.
     */
    @JvmField
    var loader: Any? = null

    @JvmField
    var moduleContext: Any? = null

    @JvmField
    var name: Any? = null

    @JvmField
    var collectedValues: Any? = null

    @JvmField
    var source: Any? = null

    constructor() {
        context = AtomicBoolean()
        arguments = null
        // Initial capacity 16 with load factor 1.0 lets each map hold 16 entries before its first
        // resize.
        loader = HashMap<Any?, Any?>(16, 1.0f)
        moduleContext = HashMap<Any?, Any?>(16, 1.0f)
        name = HashMap<Any?, Any?>(16, 1.0f)
        collectedValues = HashMap<Any?, Any?>(16, 1.0f)
        source = null
    }

    // Leaves every field unset.
    constructor(marker: Int)

    // TypedHolder's kind 26 keeps the context it was made with; the other fields stay unset.
    constructor(context: Any?, marker: Int) : this(marker) {
        this.context = context
    }

    override fun visitEnd() {
        val arguments = this.arguments as HashMap<Name, ConstantValue<*>>
        val loader = this.loader as AnnotationLoader
        val name = this.name as ClassId
        // For the target annotation, a value argument naming an excluded class drops the whole
        // annotation. A missing or non-class value gives null, so the check below passes through.
        if (name == KnownAnnotations.target) {
            val value = arguments[Name.identifier("value")]

            val isTargetExcluded = ((value as? ClassConstantValue)?.value as? ValueHolder)?.let { targetValue ->
                loader.isExcluded(targetValue.value.classId)
            }

            if (isTargetExcluded == true) return
        }
        // The annotation's own class is checked after that, so either exclusion skips the report.
        if (loader.isExcluded(name)) return

        (collectedValues as MutableList<ErrorReport>).add(
            ErrorReport(
                (this.moduleContext as ModuleContext).module,
                arguments,
                source as SourceFile?
            )
        )
    }


    override fun visitClass(name: Name, classValue: ClassValue) {
        (arguments as HashMap<Name, ConstantValue<*>>)[name] = ClassConstantValue(ValueHolder(classValue))
    }

    override fun visit(name: Name, value: Any?) {
        (arguments as HashMap<Name, ConstantValue<*>>)[name] =
            AnnotationLoader.createConstant(this.context as AnnotationLoader, name, value)
    }

    override fun visitAnnotation(classId: ClassId, name: Name): AnnotationVisitor {
        // Each nested annotation gets its own fresh error list, passed both to the loader and to
        // the wrapper below.
        val errors = mutableListOf<ErrorReport>()
        val visitor = (this.context as AnnotationLoader).collectAnnotation(
            classId,
            SourceFile.NO_SOURCE_FACTORY,
            errors
        )
        // The wrapper is made with marker 0 and then filled field by field; visitor and delegate
        // both take the loader's visitor.
        val nestedVisitor = NestedAnnotationVisitor(0)
        nestedVisitor.visitor = visitor
        nestedVisitor.parent = this
        nestedVisitor.name = name
        nestedVisitor.errors = errors
        nestedVisitor.delegate = visitor
        return nestedVisitor
    }

    override fun visitArray(name: Name): AnnotationArrayVisitor = ArrayValueCollector(
        this.context as AnnotationLoader,
        name,
        this
    )

    override fun visitEnum(name: Name, enumClassId: ClassId, enumEntryName: Name) {
        (arguments as HashMap<Name, ConstantValue<*>>)[name] = EnumValue(enumClassId, enumEntryName)
    }
}
