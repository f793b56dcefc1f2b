/*
 * Declares a fluent builder. Each setter and with-method returns a DescriptorBuilder so that calls
 * can chain, and buildDescriptor ends the chain with a FunctionDeclaration or null.
 */
package app.descriptors

import app.members.PackageDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** The reflection library's internal descriptor copy builder, with the member names the copied TypedHolder overrides. */
interface DescriptorBuilder {
    fun setVisibility(visibility: DescriptorVisibility): DescriptorBuilder
    fun setName(name: Name): DescriptorBuilder
    fun withNoContext(): DescriptorBuilder
    fun withNoVersion(): DescriptorBuilder
    fun withNoTypeArguments(): DescriptorBuilder
    fun withVariance(declaration: PackageDeclaration?): DescriptorBuilder
    fun withNoReceiver(): DescriptorBuilder
    fun withNoSuperTypes(): DescriptorBuilder
    fun setType(type: KotlinType): DescriptorBuilder
    fun withNoDefault(): DescriptorBuilder
    fun withAnnotations(additionalAnnotations: Annotations): DescriptorBuilder
    fun withNoAnnotations(): DescriptorBuilder
    fun setOwner(owner: DeclarationOwner): DescriptorBuilder
    fun withSupertypes(list: List<*>?): DescriptorBuilder
    /**
     * Modality and kind are plain Int codes, and nothing here limits their range.
     */
    fun withModality(modality: Int): DescriptorBuilder
    fun setKind(kind: Int): DescriptorBuilder
    /**
     * The result is nullable, so callers must check it before use.
     */
    fun buildDescriptor(): FunctionDeclaration?
}
