package context

import descriptors.ClassDescriptor
import impl.ClassDescriptorImpl
import types.KotlinType

class ClassDescriptorWrapper(
    classDescriptor: ClassDescriptorImpl
) : TypeContext, ClassDescriptorProvider {

    override val classDescriptor: ClassDescriptor = classDescriptor

    /**
     * Same descriptor object as classDescriptor, exposed under a second name.
     */
    val ownerDescriptor: ClassDescriptor = classDescriptor

    override val defaultType: KotlinType
        get() = classDescriptor.defaultType

    /**
     * Equal only to another wrapper whose descriptor is equal. hashCode uses the same descriptor,
     * so the two agree.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassDescriptorWrapper)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$defaultType}"
    }
}
