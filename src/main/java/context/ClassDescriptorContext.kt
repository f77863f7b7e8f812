/*
 * Receiver value for a class, carrying its descriptor and an optional member scope for lookups;
 * the type given at construction becomes the receiver's type.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue

/**
 * Class receiver context. It passes no enclosing ReceiverValue to the base.
 */
class ClassDescriptorContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val scope: MemberScope?
) : AbstractReceiverValue(
    receiverType,
    null
), ScopeContext {
    /**
     * Prints the receiver type first, then the descriptor inside Ctx braces.
     */
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
