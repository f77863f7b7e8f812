/*
 * Handles a filter submission by closing the bottom sheet and then sending the chosen filters on.
 * It takes the current filter groups and price range from the screen's state flow and the caller
 * flag from the screen args, and wraps them in a FilterBottomSheetSubmitted event for the
 * dispatcher.
 */
package app.currency.filter

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import filterevents.FilterBottomSheetSubmitted
import filters.screen.FiltersContract
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetAction
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

public class DispatchActionsEffect(
    private val actionDispatcher: ActionDispatcher,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        // Both casts throw ClassCastException if this handler is attached to another screen or
        // action type.
        val screenModel = (screen as FiltersContract)
        val effectAction = (action as FilterBottomSheetAction.SubmitFiltersAction)

        // The sheet is popped before the submission event is dispatched.
        actionDispatcher.dispatch(PopBackStackAction)
        // Reading state.value here sends a snapshot of the current selections, not a live flow.
        actionDispatcher.dispatch(
            FilterBottomSheetSubmitted(
                filterGroupSection = screenModel.state.value.data,
                priceRange = screenModel.state.value.priceRange,
                receiveOnlyInFiltersScreen = (screenModel.args as FiltersContract.FilterArgs).calledFromFiltersScreen
            )
        )
    }
}
