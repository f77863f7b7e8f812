/*
 * Receiver value for any declaration, with an optional member scope; the given type and enclosing
 * receiver go straight to AbstractReceiverValue.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue

/**
 * Receiver context for a declaration, where the enclosing ReceiverValue may be null.
 */
class DeclarationContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    override val scope: MemberScope?,
    context: ReceiverValue?
) : AbstractReceiverValue(
    receiverType,
    context
), ScopeContext {
    /**
     * Shows only the descriptor, unlike ClassDescriptorContext, which also prints the type.
     */
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
