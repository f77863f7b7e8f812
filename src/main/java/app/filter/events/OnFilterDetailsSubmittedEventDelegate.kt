/*
 * Handles a submitted details screen in two steps. First, a synchronous state update runs inside
 * the state flow's update. Then a coroutine is launched on the caller's scope. update may run its
 * lambda more than once if the state changes meanwhile, so every value here is rebuilt from
 * current.
 */
package app.filter.events

import app.mvi.ScreenEventHandler
import filter.screen.FilterScreenContract
import filtercount.FilterCountService
import filtercount.FilterCountSource
import filterevents.FilterDetailsSubmitted
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Writes one group's selections from the details screen into the filter screen's state (they
 * replace the group's earlier ones; the group is shown among the selected groups while any
 * remain), then recomputes searchCount in the background (onFilterDetailsSubmittedCoroutine).
 */
class OnFilterDetailsSubmittedEventDelegate(
    filterUseCase: FilterCountService,
) : ScreenEventHandler<FilterScreenContract, FilterDetailsSubmitted> {
    /**
     * Held as the narrower FilterCountSource; the delegate passes itself to
     * onFilterDetailsSubmittedCoroutine.
     */
    val filterUseCase: FilterCountSource = filterUseCase

    override fun handle(coroutineScope: CoroutineScope, model: FilterScreenContract, event: FilterDetailsSubmitted) {
        model.state.update { current ->
            val properties = current.selectedFilters.selectedProperties.toMutableList()
            // Entries that DetailsPropertyGroupIdMatcher accepts for this event are removed before
            // the submitted ones are appended. This keeps a resubmission from adding the group's
            // properties a second time.
            properties.removeIf(DetailsPropertyGroupIdMatcher(event))
            properties.addAll(event.selectedProperties)
            val groupsToDisplay = ArrayList(current.selectedFilters.filterGroupsToDisplay)
            val section = current.data.items.firstOrNull { it.id == event.groupId }
            // An empty submission drops the group from the displayed groups. A non-empty one adds
            // it only if it is not already shown and it exists in data.items.
            if (event.selectedProperties.isEmpty()) {
                groupsToDisplay.removeIf(DetailsGroupIdMatcher(event))
            } else if (section != null && groupsToDisplay.none(DetailsGroupIdMatcher(event))) {
                groupsToDisplay.add(MiniFilterGroup(section.id, section.title, section.itemsType))
            }
            current.copy(
                data = current.data.copy(items = current.data.items.map {
                    // Only the submitted group's selectionCount changes. selectedPropertyCount
                    // counts the whole merged list across all groups.
                    if (it.id == event.groupId) it.copy(selectionCount = event.selectedProperties.size) else it
                }),
                selectedFilters = current.selectedFilters.copy(
                    selectedProperties = properties,
                    filterGroupsToDisplay = groupsToDisplay,
                    selectedPropertyCount = properties.size
                )
            )
        }
        // Launched after update returns, so the recount sees the new selections without blocking
        // the handler.
        coroutineScope.launch { onFilterDetailsSubmittedCoroutine(model, this@OnFilterDetailsSubmittedEventDelegate) }
    }
}
