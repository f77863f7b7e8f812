package app.scope

import app.descriptors.ClassLikeDescriptor
import containers.ContainerContext
import lookup.LookupLocation
import names.Name
import descriptors.ClassDescriptor

/**
 * Declares the queries a member scope answers for a descriptor, and each query needs a
 * ContainerContext in scope. Two styles coexist: the get methods return a list, while the collect
 * methods append into a list supplied by the caller. collectFunctionsWithLocation takes a location
 * and returns nothing.
 */
interface MemberScopeContributor {

  context(ContainerContext)
  fun getConstructors(
    thisDescriptor: ClassLikeDescriptor,
  ): ArrayList<Any>

  context(ContainerContext)
  fun collectFunctions(
    thisDescriptor: ClassDescriptor,
    name: Name,
    result: ArrayList<Any>,
  )

  context(ContainerContext)
  fun collectInnerClasses(
    thisDescriptor: ClassDescriptor,
    result: ArrayList<Any>,
  )

  context(ContainerContext)
  fun collectVariables(
    thisDescriptor: ClassLikeDescriptor,
    name: Name,
    result: ArrayList<Any>,
  )

  context(ContainerContext)
  fun collectFunctionsWithLocation(
    thisDescriptor: ClassDescriptor,
    name: Name,
    location: LookupLocation,
  )

  context(ContainerContext)
  fun getInnerClasses(
    thisDescriptor: ClassDescriptor,
  ): ArrayList<Any>

  context(ContainerContext)
  fun getNestedClassifiers(
    thisDescriptor: ClassDescriptor,
  ): ArrayList<Any>

  companion object {
    // This is one shared instance with no delegates, so every query on it yields nothing.
    val EMPTY_SCOPE = CompositeMemberScope()
  }
}
