/*
 * Predicate object that is true when a filter group's id equals the submitted details event's
 * groupId.
 */
package app.filter.events

import filterevents.FilterDetailsSubmitted
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup

class DetailsGroupIdMatcher(
    private val filter: FilterDetailsSubmitted,
) : (MiniFilterGroup) -> Boolean {
    override fun invoke(group: MiniFilterGroup) = group.id == filter.groupId
}
