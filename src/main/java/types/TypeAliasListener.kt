/*
 * Callback interface notified when type aliases are visited or substituted and when type
 * parameters are substituted, plus a report step that receives container settings.
 * NoOpTypeAliasListener gives every callback an empty body, for callers that need a listener but
 * ignore its events.
 */
package types

import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import settings.ContainerSettings

interface TypeAliasListener {

    object NoOpTypeAliasListener : TypeAliasListener {
        override fun onTypeParameterSubstituted(typeParameter: TypeVariable, firstArgument: SimpleType, secondArgument: SimpleType, typeParameterDescriptor: TypeParameterDescriptor) {

        }

        override fun onTypeAliasSubstituted(typeAlias: TypeAliasDescriptor, substitutedArgument: UnwrappedType) {

        }

        override fun onTypeAliasVisited(typeAlias: TypeAliasDescriptor) {

        }

        override fun report(settings: ContainerSettings) {

        }

    }

    fun report(settings: ContainerSettings)

    fun onTypeAliasVisited(alias: TypeAliasDescriptor)

    fun onTypeAliasSubstituted(alias: TypeAliasDescriptor, type: UnwrappedType)

    /**
     * Receives the type variable, a type compatible with the previous upper bounds, the previously
     * expanded upper bounds, and the parameter's descriptor. The no-op implementation names the
     * two types only as first and second arguments.
     */
    fun onTypeParameterSubstituted(typeParameter: TypeVariable,
                                   firstTypeCompatibleWithPreviousUpperBounds: SimpleType,
                                   previousExpandedUpperBounds: SimpleType,
                                   typeParameterDescriptor: TypeParameterDescriptor)
}
