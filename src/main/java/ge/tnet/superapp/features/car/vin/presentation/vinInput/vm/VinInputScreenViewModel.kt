/*
 * View model for the VIN entry screen. Construction seeds the input from the URL-encoded "vinCode"
 * argument, starts the provider section as DetailedProviders.Loader, and then dispatches
 * FetchProviders. onAction turns clicks into navigation routes and applies typing and provider
 * selection to uiState. It returns null for the five action types it handles and returns any other
 * action unchanged. The PDF example route passes its URL as "pdfUrl", which CarVinPDFViewModel
 * decodes.
 */
package ge.tnet.superapp.features.car.vin.presentation.vinInput.vm

import app.navigation.decodeUrlArgument
import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import carvin.analytics.CarVinAnalyticsHolder as Analytics
import app.vin.providers.fetchProviders
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.car.vin.ui.velroRixSection.model.DetailedProviders
import car.vin.input.VinInputScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vin.repository.CarVinRepository
import validation.isSeventeenChars
import bv.VinCheckAction

class VinInputScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    internal val vinRepository: CarVinRepository,
    internal val analytics: Analytics?
) : SuperViewModel(actionDispatcher) {

    /**
     * Assigned once in init; onAction reads it and replaces its state through update.
     */
    val uiState: MutableStateFlow<VinInputScreenState>

    /**
     * Handled branches fall through to return null; only the else branch hands the action back.
     */
    override fun onAction(action: Action): Action? {

        when (action) {
            is VinCheckAction.CheckVinClicked -> {

                val currentState = uiState.value

                val vin = currentState.currentVinInput

                // The VIN is URL-encoded so that reserved characters cannot change the route's
                // query. The route is built from the current input without checking
                // checkVinButtonEnabled.
                actionDispatcher.dispatch(
                    NavigateAction(
                        "CalneNiaScreen?vinCode=" + vin.encodeUrlArgument()
                    )
                )
            }

            is VinCheckAction.CheckVinExampleClicked -> {
                // This is the example URL of the currently selected provider. It is encoded
                // because a full URL's own "?" and "&" would otherwise split the route query.
                val exampleUrl = uiState.value.detailedProviders.selectedProviderInfo.exampleUrl

                actionDispatcher.dispatch(
                    NavigateAction(
                        "CarVinPDFScreen?pdfUrl=" + exampleUrl.encodeUrlArgument()
                    )
                )
            }

            is VinCheckAction.FetchProviders -> {
                fetchProviders()
            }

            is VinCheckAction.ProviderSelected -> {
                uiState.update { old ->
                    val newProviderId = action.providerId
                    val detailedProviders = old.detailedProviders
                    // first throws NoSuchElementException if no providersInfo entry has the
                    // selected id, so the id must come from the loaded provider list.
                    val selectedProviderInfo = detailedProviders.providersInfo.first { it.id == newProviderId }
                    // Only the provider matching the new id stays selected
                    val selectionProviders = detailedProviders.selectionProviders.map { provider ->
                        provider.copy(isSelected = provider.id == newProviderId)
                    }
                    // For example, with providers A, B and C where B was selected, selecting C
                    // sets only C's isSelected to true and sets selectedProviderInfo to C's info.
                    old.copy(
                        detailedProviders = detailedProviders.copy(
                            selectionProviders = selectionProviders,
                            selectedProviderInfo = selectedProviderInfo
                        )
                    )
                }
            }

            is VinCheckAction.VinInputUpdated -> {
                // The flag is recomputed on every input change, so the button becomes enabled only
                // while the current text passes isSeventeenChars.
                uiState.update { old ->
                    old.copy(
                        currentVinInput = action.newInput,
                        checkVinButtonEnabled = action.newInput.isSeventeenChars()
                    )
                }
            }

            else -> return action

        }
        return null
    }

    init {

        // If the argument is absent, the input field starts empty.
        val vinCode = savedStateHandle.get<String>("vinCode")?.let { it.decodeUrlArgument() } ?: ""

        this.uiState = MutableStateFlow(
            VinInputScreenState(
                currentVinInput = vinCode,
                detailedProviders = DetailedProviders.Loader,
            )
        )

        // The dispatch comes after uiState is assigned, so any handling that reads uiState sees
        // the initialized flow.
        actionDispatcher.dispatch(VinCheckAction.FetchProviders)
    }
}
