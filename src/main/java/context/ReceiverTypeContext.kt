package context

import types.KotlinType

/**
 * A type context that also carries the type of its receiver.
 */
interface ReceiverTypeContext : TypeContext {

    val receiverType: KotlinType

}
