/*
 * Receiver value that also exposes a separate receiver type property.
 */
package context

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

interface ReceiverTypeContext : ReceiverValue {

    val receiverType: KotlinType

}
