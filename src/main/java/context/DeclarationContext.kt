package context

import descriptors.DeclarationDescriptor
import scopes.MemberScope
import types.KotlinType

/**
 * Receiver context for a declaration, where the enclosing TypeContext may be null.
 */
class DeclarationContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    override val scope: MemberScope?,
    context: TypeContext?
) : AbstractReceiverContext(
    receiverType,
    context
), ScopeContext {
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
