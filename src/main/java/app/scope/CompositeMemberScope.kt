/*
 * Implements MemberScopeContributor by sending each query to a list of contributors in order. The
 * get methods build a fresh ArrayList and append each contributor's list to it. The collect
 * methods pass the caller's result list through, so every contributor appends to that same list.
 * The delegate list is fixed as empty, so getters return new empty lists and collectors leave the
 * caller's list as it was, which is what lets this serve as EMPTY_SCOPE.
 */
package app.scope

import app.descriptors.ClassLikeDescriptor
import containers.ContainerContext
import lookup.LookupLocation
import names.Name
import descriptors.ClassDescriptor

// Forwards every call to each delegate and merges the results.
class CompositeMemberScope : MemberScopeContributor {

  /**
   * It starts empty and is never reassigned, so every loop below runs zero times.
   */
  private val delegates: List<MemberScopeContributor> = emptyList()

  context(ContainerContext)
  override fun getConstructors(
    thisDescriptor: ClassLikeDescriptor,
  ): ArrayList<Any> {
    // A new list is built on each call, so callers can change the returned list without touching
    // any delegate's list.
    val result = ArrayList<Any>()
    for (delegate in delegates) {
      result.addAll(delegate.getConstructors(thisDescriptor))
    }
    return result
  }

  context(ContainerContext)
  override fun collectFunctions(
    thisDescriptor: ClassDescriptor,
    name: Name,
    result: ArrayList<Any>,
  ) {
    // Delegates append to the caller's list in delegate order, and entries repeated across
    // delegates are kept.
    for (delegate in delegates) {
      delegate.collectFunctions(thisDescriptor, name, result)
    }
  }

  context(ContainerContext)
  override fun collectInnerClasses(
    thisDescriptor: ClassDescriptor,
    result: ArrayList<Any>,
  ) {
    for (delegate in delegates) {
      delegate.collectInnerClasses(thisDescriptor, result)
    }
  }

  context(ContainerContext)
  override fun collectVariables(
    thisDescriptor: ClassLikeDescriptor,
    name: Name,
    result: ArrayList<Any>,
  ) {
    for (delegate in delegates) {
      delegate.collectVariables(thisDescriptor, name, result)
    }
  }

  context(ContainerContext)
  override fun collectFunctionsWithLocation(
    thisDescriptor: ClassDescriptor,
    name: Name,
    location: LookupLocation,
  ) {
    // There is no result list here, so this method returns nothing and only passes the name and
    // location on.
    for (delegate in delegates) {
      delegate.collectFunctionsWithLocation(thisDescriptor, name, location)
    }
  }

  context(ContainerContext)
  override fun getInnerClasses(
    thisDescriptor: ClassDescriptor,
  ): ArrayList<Any> {
    val result = ArrayList<Any>()
    for (delegate in delegates) {
      result.addAll(delegate.getInnerClasses(thisDescriptor))
    }
    return result
  }

  context(ContainerContext)
  override fun getNestedClassifiers(
    thisDescriptor: ClassDescriptor,
  ): ArrayList<Any> {
    val result = ArrayList<Any>()
    for (delegate in delegates) {
      result.addAll(delegate.getNestedClassifiers(thisDescriptor))
    }
    return result
  }
}
