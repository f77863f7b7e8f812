/*
 * Records one level of type alias expansion: the alias, its arguments, a map from the alias's type
 * parameters to those arguments, and the enclosing expansion, so nested expansions form a chain.
 */
package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class TypeAliasExpansion(val outerExpansion: TypeAliasExpansion?, val typeAliasDescriptor: TypeAliasDescriptor, val arguments: List<TypeProjection>, val substitution: Map<@kotlin.jvm.JvmSuppressWildcards TypeParameterDescriptor, @kotlin.jvm.JvmSuppressWildcards TypeProjection>) {

    fun containsDescriptor(descriptor: TypeAliasDescriptor): Boolean {
        // Follows the outer chain, so the result is true if the alias appears at this level or at
        // any enclosing level.
        return typeAliasDescriptor == descriptor || outerExpansion?.containsDescriptor(descriptor) == true
    }

    object Factory {
        @JvmStatic
        fun create(outerExpansion: TypeAliasExpansion?, typeAliasDescriptor: TypeAliasDescriptor, arguments: List<TypeProjection>): TypeAliasExpansion {
            // Pairs parameters with arguments by position and keys each pair by the parameter's
            // original descriptor. zip stops at the shorter list, so any extra parameters or
            // arguments are left out of the map.
            val map = typeAliasDescriptor.typeConstructor.parameters.map { it.original }.zip(arguments).toMap()
            return TypeAliasExpansion(outerExpansion, typeAliasDescriptor, arguments, map)
        }
    }

}
