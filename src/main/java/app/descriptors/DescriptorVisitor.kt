/*
 * Declares a visitor over thirteen declaration kinds. Each visit method takes one declaration and
 * a data argument and returns a result. Because data and result are typed Any?, the caller and the
 * implementation must agree on what they carry.
 */
package app.descriptors

import app.declarations.EnumEntryDeclaration
import app.members.LocalVariableDeclaration
import app.members.PackageDeclaration
import app.members.PropertyAccessorDeclaration
import app.members.PropertyDeclaration
import app.members.ReceiverDeclaration
import app.members.SetterDeclaration
import app.members.TypeAliasDeclaration
import app.members.TypeArgumentDeclaration
import app.members.TypeParameterBoundDeclaration
import app.members.TypeParameterDeclaration
import app.members.ValueParameterDeclaration

/** The reflection library's internal declaration visitor, with the member names the copied TypedHolder overrides. */
interface DescriptorVisitor {
    /**
     * Every declaration parameter is nullable except visitProperty's. Implementations of the other
     * twelve methods must therefore handle a null declaration, and all thirteen may receive null
     * data and may return null.
     */
    fun visitLocalVariable(declaration: LocalVariableDeclaration?, data: Any?): Any?
    fun visitValueParameter(declaration: ValueParameterDeclaration?, data: Any?): Any?
    fun visitTypeParameter(declaration: TypeParameterDeclaration?, data: Any?): Any?
    fun visitSetter(declaration: SetterDeclaration?, data: Any?): Any?
    fun visitPropertyAccessor(declaration: PropertyAccessorDeclaration?, data: Any?): Any?
    fun visitFunction(declaration: FunctionDeclaration?, data: Any?): Any?
    fun visitTypeParameterBound(declaration: TypeParameterBoundDeclaration?, data: Any?): Any?
    fun visitPackage(declaration: PackageDeclaration?, data: Any?): Any?
    fun visitProperty(descriptor: PropertyDeclaration, data: Any?): Any?
    fun visitEnumEntry(declaration: EnumEntryDeclaration?, data: Any?): Any?
    fun visitTypeArgument(declaration: TypeArgumentDeclaration?, data: Any?): Any?
    fun visitReceiver(declaration: ReceiverDeclaration?, data: Any?): Any?
    fun visitTypeAlias(declaration: TypeAliasDeclaration?, data: Any?): Any?
}
