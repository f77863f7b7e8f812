/*
 * Handles a destination type choice in two phases. First it updates the screen state at once: the
 * section title is set, the shown items become placeholders, the section is marked Loading, and
 * the picker is hidden with the chosen type marked. Then a coroutine fetches that type's section
 * on the dispatcher from settings. It writes either the fetched destinations and today/tomorrow
 * items or an error state back into the same state flow.
 */
package railway.dashboard.actions

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.destinationpicker.DestinationPickerState
import app.railway.search.RailwaySearchContract
import app.ui.action2.Action
import kotlinx.collections.immutable.toImmutableList
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import railway.repository.toSectionOptionItem
import railway.repository.RailwayRepository

class PickDestinationActionDelegate(
    private val repository: RailwayRepository,
    private val settings: AddressDispatchers
) : ScreenEffectHandler<RailwaySearchContract, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: RailwaySearchContract,
        action: Action
    ) {
        action as DashboardAction.PickDestination
        // This optimistic update runs before the fetch, so the UI shows placeholders while the
        // request is pending.
        screen.state.update {
            it.copy(
                selectDestinationSection = it.selectDestinationSection.map {
                    it.copy(
                        selectDestinationTypeTitle = action.destination,
                        todayItems = it.todayItems.map { it.withDisplayPlaceholder()}.toImmutableList(),
                        tomorrowItems = it.tomorrowItems.map { it.withDisplayPlaceholder()}.toImmutableList()
                    )
                },
                destinationSectionUiState = UiState.Loading,
                destinationPickerState = DestinationPickerState(
                    isVisible = false,
                    data = it.destinationPickerState.data.map {
                        // Only picker entries whose id equals destinationType are marked selected,
                        // and every other entry is cleared.
                        it.copy(isSelected = action.destinationType == it.id)
                    }
                )
            )
        }
        coroutineScope.launch {
            // Only the repository call moves to the dispatcher; the onSuccess and onFailure blocks
            // run back in the launching scope's context.
            withContext(settings.dispatcher) {
                repository.fetchDestinationSection(action.destinationType)
            }.onSuccess { result ->
                screen.state.update {
                    // On success the picker entries are replaced by the fetched destinations. The
                    // picker's visibility stays as set above.
                    it.copy(
                        destinationSectionUiState = UiState.OK,
                        destinationPickerState = it.destinationPickerState.copy(
                            data = result.destinations
                        ),
                        selectDestinationSection = it.selectDestinationSection.map {
                            it.copy(
                                todayItems = result.options.today.map { it.toSectionOptionItem()}.toImmutableList(),
                                tomorrowItems = result.options.tomorrow.map { it.toSectionOptionItem()}.toImmutableList()
                            )
                        }
                    )
                }
            }.onFailure { error ->
                screen.state.update {
                    // On failure the screen-wide uiState becomes Error. destinationSectionUiState
                    // is left unchanged by this branch.
                    it.copy(
                        uiState = UiState.Error(error),
                    )
                }
            }
        }
    }
}
