package predicates

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object ClassifierDescriptorCheck : (UnwrappedType) -> Boolean {
    override fun invoke(declaringType: UnwrappedType): Boolean {
        // True when the declaration descriptor is either a type alias or a type parameter.
        return declaringType.constructor.declarationDescriptor.let {
            it is TypeAliasDescriptor || it is TypeParameterDescriptor
        }
    }
}
