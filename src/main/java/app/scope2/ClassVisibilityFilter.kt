/*
 * Decides whether a class descriptor passes a visibility check, given a function descriptor. Two
 * stateless implementations are provided: one accepts everything, and one looks only at the
 * function's annotations.
 */
package app.scope2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface ClassVisibilityFilter {
    fun accept(classDescriptor: ClassDescriptor, moduleDescriptor: SimpleFunctionDescriptor): Boolean

    /**
     * Returns true for every input, so no class is ever filtered out.
     */
    object AcceptAllFilter : ClassVisibilityFilter {
        override fun accept(classDescriptor: ClassDescriptor, moduleDescriptor: SimpleFunctionDescriptor): Boolean {
            return true
        }
    }

    /**
     * Ignores classDescriptor and rejects every class when moduleDescriptor.annotations.hasAnnotation holds for the
     * PlatformDependent name.
     */
    object SkipPlatformDependentFilter : ClassVisibilityFilter {
        override fun accept(classDescriptor: ClassDescriptor, moduleDescriptor: SimpleFunctionDescriptor): Boolean {
            return !(moduleDescriptor.annotations.hasAnnotation(PlatformDependentNames.PLATFORM_DEPENDENT_FQ_NAME))
        }
    }
}
