/*
 * Builds a Java property descriptor from a getter, an optional setter and a proto descriptor.
 * Modality, visibility and source come from the getter, and the name comes from proto. The
 * property counts as a var only when a setter is passed. Annotations start empty, and the kind is
 * always DECLARATION.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor

class PropertyDescriptorImpl(
    ownerDescriptor: ClassDescriptor,
    val getter: SimpleFunctionDescriptor,
    val setter: SimpleFunctionDescriptor?,
    val proto: PropertyDescriptor
) : JavaPropertyDescriptor(
    ownerDescriptor,
    AnnotationsImpl(emptyList()),
    getter.modality,
    getter.visibility,
    setter != null,
    proto.name,
    getter.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
)
