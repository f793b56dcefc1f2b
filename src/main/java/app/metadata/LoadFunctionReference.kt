/*
 * Gives MemberDeserializer.loadFunction as a two-argument function object, with its name, owner
 * and JVM signature available for reflection. Calling it forwards to loadFunction on the first
 * argument.
 */
package app.metadata

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Ссылка на функцию `MemberDeserializer::loadFunction`.
 */
object LoadFunctionReference : FunctionReference(2), (Any?, Any?) -> Any? {

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = MemberDeserializer::class

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    /**
     * The first argument is cast to the receiver and the second to the proto; any other types
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (p1 as MemberDeserializer).loadFunction(p2 as ProtoBuf.Function)
}
