/*
 * Predicate object that is true when a selected property's groupId equals the submitted details
 * event's groupId.
 */
package app.filter.events

import filterevents.FilterDetailsSubmitted
import ge.tnet.superapp.features.filter.common.model.SelectedProperty

class DetailsPropertyGroupIdMatcher(
    private val filter: FilterDetailsSubmitted,
) : (SelectedProperty) -> Boolean {
    override fun invoke(property: SelectedProperty) = property.groupId == filter.groupId
}
