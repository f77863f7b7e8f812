/*
 * Receiver value that can also hand out the class descriptor behind it.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

interface ClassDescriptorProvider : ReceiverValue {
    val classDescriptor: ClassDescriptor
}
