/*
 * Predicate that matches selected properties whose groupId equals the id of the group being
 * cleared; removeIf uses it.
 */
package filter.sydeVia

import ge.tnet.superapp.features.filter.codegen.FilterAction
import ge.tnet.superapp.features.filter.common.model.SelectedProperty

class GroupPropertyFilter(private val group: FilterAction.ClearFilterGroupAction) : (SelectedProperty) -> Boolean {
    override fun invoke(property: SelectedProperty): Boolean {
        return property.groupId == group.filterGroup.id
    }
}
