/*
 * Holds the filter screen's arguments and state and screens incoming actions before they go on.
 * Arguments are read from the saved state at construction, and the state flow starts from their
 * mapped form. Both dispatchers are built lazily on first use with this view model as their
 * screen. onAction forwards the listed event types to the event dispatcher.
 */
package ge.tnet.superapp.features.filter.codegen

import androidx.lifecycle.SavedStateHandle
import app.coroutines.closeableScope
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import filter.screen.ArgsToStateMapper
import filter.screen.FilterScreenContract
import filterevents.FilterBottomSheetSubmitted
import filterevents.FilterDetailsSubmitted
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass

class FilterScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: FilterActionDispatcher.FilterActionDispatcherFactory,
    eventsFactory: FilterEventDispatcher.FilterEventDispatcherFactory
) : SuperViewModel(actionDispatcher), FilterScreenContract {
    /**
     * A missing "args" entry makes construction fail with a NullPointerException.
     */
    override val args: FilterScreenContract.FilterScreenArgs = savedStateHandle.get<FilterScreenContract.FilterScreenArgs>("args")
        ?: throw NullPointerException("parcel value not found")
    override val state = MutableStateFlow(ArgsToStateMapper(this.args))

    private val actions by lazy {
        actionsFactory.create(closeableScope(), this)
    }

    private val eventHandler by lazy {
        eventsFactory.create(closeableScope(), this)
    }

    override val commands get() = actions

    // Event types passed to the event handler; true means the event is consumed there
    private val consumedEventTypes: Map<KClass<out IdentifiedAction>, Boolean> get() = mapOf(
        FilterDetailsSubmitted::class to false,
        FilterBottomSheetSubmitted::class to false,
    )

    /**
     * Lookups use the exact KClass, so subclasses of the listed events pass through untouched, as
     * do actions that are not IdentifiedAction. Because the map is a getter, it is rebuilt on
     * every read. With both entries false, a FilterDetailsSubmitted is reduced by the event
     * handler and then still returned.
     */
    override fun onAction(action: Action): Action? {
        var actionLocal: Action? = action
        if (action is IdentifiedAction) {
            if (this.consumedEventTypes.containsKey(action::class)) {
                this.eventHandler.reduce(action)
                actionLocal = if (consumedEventTypes[action::class] == true) {
                    null
                } else {
                    action
                }
            }
        }
        return actionLocal
    }
}
