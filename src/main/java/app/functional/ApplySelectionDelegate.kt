/*
 * Turns the filter details screen's selected items into a submitted-filter event and then leaves
 * the screen. handle casts the screen, action and args to the filter details types and maps each
 * selected item to a SelectedProperty tagged with the args group id. It dispatches that event
 * first and the pop-back-stack action second.
 */
package app.functional

import app.filter.details.FilterDetailsContract
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.features.filter.common.model.SelectedProperty
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsAction
import filterevents.FilterDetailsSubmitted
import kotlinx.coroutines.CoroutineScope

class ApplySelectionDelegate(
    private val actionDispatcher: ActionDispatcher,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        // The cast throws ClassCastException if this handler is wired to any other screen or
        // action type.
        screen as FilterDetailsContract

        action as FilterDetailsAction.SubmitFilters

        val args = screen.args as FilterDetailsContract.FilterDetailsArgs

        // With no selected-items group the list is empty, so an event with no properties is still
        // dispatched.
        screen.state.value.selectedItemsGroup?.items
            ?.map {
                SelectedProperty(
                    id = it.id,
                    title = it.title,
                    groupId = args.groupId,
                    detailGroupTitle = it.groupTitle,
                )
            }
            .orEmpty()
            .let { properties ->
                FilterDetailsSubmitted(
                    selectedProperties = properties,
                    groupId = args.groupId,
                )
            }
            .let(actionDispatcher::dispatch)

        actionDispatcher.dispatch(PopBackStackAction)
    }
}
