/*
 * Holds the template picker's screen state, with the initial selection taken from the saved
 * navigation arguments. Construction dispatches GetTemplatesAction, and onAction handles that same
 * action by launching TemplatePickerGetTemplatesCoroutine in viewModelScope.
 */
package ge.tnet.superapp.features.state.services.presentation.templatePicker.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import publicservices.repository.ServicesRepository
import app.templates.TemplateAction
import cl0.TemplatePickerGetTemplatesCoroutine
import templatepicker.state.TemplatePickerScreenState

internal class TemplatePickerScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val templateRepository: AddressDispatchers?,
    val queueReservationRepository: ServicesRepository,
) : SuperViewModel(actionDispatcher) {

    /**
     * Seeded once from the saved argument, which is URL-decoded only when present.
     */
    val uiState =
        MutableStateFlow(
            TemplatePickerScreenState(
                // A missing argument leaves no template selected.
                selectedTemplateId =
                    savedStateHandle.get<String>("selectedTemplateId").let { id ->
                        if (id != null) id.decodeUrlArgument() else ""
                    }
            )
        )

    init {
        // Runs after uiState is set, since Kotlin runs property initialisers and init blocks in
        // declaration order.
        actionDispatcher.dispatch(TemplateAction.GetTemplatesAction)
    }

    override fun onAction(action: Action): Action? {
        return when (action) {
            is TemplateAction.GetTemplatesAction -> {
                // Launched in viewModelScope so onAction returns at once and the work is cancelled
                // when the view model is cleared.
                viewModelScope.launch {
                    TemplatePickerGetTemplatesCoroutine()
                }
                // Null marks the load action as handled here; every other action is returned
                // unchanged.
                null
            }

            else -> action
        }
    }
}
