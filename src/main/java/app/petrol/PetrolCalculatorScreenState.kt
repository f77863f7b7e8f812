/*
 * Holds, as one immutable value, everything the petrol calculator screen shows: the counter
 * widget, numpad and badge states, the typed input and the calculated amount as strings, the
 * price, the fuel unit and the enabled and visibility flags.
 */
package app.petrol

import app.numpad2.InAppNumPadState
import app.petrol.widget.PetrolCounterWidgetState
import ge.tnet.superapp.core.ui.models.UiState
import petrol.state.PetrolBadgeStateModel

/**
 * As a data class, updates go through copy(), and equality compares every property.
 */
data class PetrolCalculatorScreenState(
    val screenTitle: String,
    val petrolCounterWidgetState: PetrolCounterWidgetState,
    val saveToHistoryButtonTitle: String,
    val uiState: UiState,
    val inAppNumPadState: InAppNumPadState,
    val selectedPetrolId: String?,
    val isSelfServiceMode: Boolean,
    val petrolPrice: Double,
    val numPadEnabled: Boolean,
    val mainInput: String,
    val calculatedAmount: String,
    val discountAmount: Double,
    val inputMode: FuelUnit,
    val saveToHistoryButtonEnabled: Boolean,
    val badge: PetrolBadgeStateModel?,
    val showPlaceHolders: Boolean,
    val disabledContentAlpha: Float,
    val historyItemId: String?,
    val showBackButton: Boolean
)
