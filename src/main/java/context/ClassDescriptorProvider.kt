package context

import descriptors.ClassDescriptor

/**
 * Implemented by contexts that expose the class descriptor they wrap.
 */
interface ClassDescriptorProvider : TypeContext {
    val classDescriptor: ClassDescriptor
}
