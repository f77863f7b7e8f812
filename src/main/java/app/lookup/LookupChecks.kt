/*
 * Extends ListSource with lookup hooks; recording a lookup marks the scope owner's scope as used
 * through recordUsage.
 */
package app.lookup

import listsource.ListSource
import listsource.ListSourceItem
import names.Name
import descriptors.ClassDescriptor
import descriptors.ClassDescriptorLookup

fun ListSource.checkLookup(
  item: ListSourceItem,
  scopeOwner: ClassDescriptor,
  name: Name,
) {
}

fun ListSource.recordLookup(
  item: ListSourceItem,
  scopeOwner: ClassDescriptorLookup,
  name: Name,
) {
  scopeOwner.getScope().recordUsage()
  name.asString()
}
