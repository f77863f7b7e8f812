package context

import descriptors.ClassDescriptor
import scopes.MemberScope
import types.KotlinType

/**
 * Class receiver context. It passes no enclosing TypeContext to the base.
 */
class ClassDescriptorContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val scope: MemberScope?
) : AbstractReceiverContext(
    receiverType,
    null
), ScopeContext {
    override fun toString(): String {
        return "$defaultType: Ctx { $classDescriptor }"
    }
}
