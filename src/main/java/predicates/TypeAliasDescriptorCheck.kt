package predicates

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object TypeAliasDescriptorCheck : (UnwrappedType) -> Boolean {
    override fun invoke(declaringType: UnwrappedType): Boolean {
        // True only when the declaration descriptor is a type parameter whose containing declaration is a type alias.
        return declaringType.constructor.declarationDescriptor.let {
            it is TypeParameterDescriptor && it.containingDeclaration is TypeAliasDescriptor
        }
    }
}
