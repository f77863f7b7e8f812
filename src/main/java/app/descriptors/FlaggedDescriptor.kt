package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor

/**
 * Adds only isEnabled() to AnnotationDescriptor; implementors must supply it.
 */
interface FlaggedDescriptor: AnnotationDescriptor {
    fun isEnabled(): Boolean
}
