/*
 * Adapts a class descriptor into a receiver value whose type is the class's default type; equality
 * and hash follow the wrapped descriptor alone.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

class ClassDescriptorWrapper(
    classDescriptor: ClassDescriptorImpl
) : ReceiverValue, ClassDescriptorProvider {

    override val classDescriptor: ClassDescriptor = classDescriptor

    /**
     * Holds the same descriptor as classDescriptor.
     */
    val ownerDescriptor: ClassDescriptor = classDescriptor

    override fun getType(): KotlinType = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // Any object that is not a ClassDescriptorWrapper, null included, compares unequal.
        return classDescriptor == (other as? ClassDescriptorWrapper)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${getType()}}"
    }
}
