/*
 * Loads the history item named by the screen arguments and turns it into calculator state. The
 * screen first switches to Loading with its content dimmed, then the fetch runs on the navigator's
 * dispatcher. On success the state is rebuilt, either from the response's price entry or, when the
 * response is null, as an empty petrol state. Both branches then apply the response's discount and
 * liters. A failure switches to the Error state and clears the dimming.
 */
package petrol.calculator

import app.petrol.ui.applyDiscount
import app.petrol.ui.createPetrolState
import app.petrol.ui.updateWithMainInput
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import petrol.state.PetrolItemStateModel
import java.math.RoundingMode
import java.text.DecimalFormat

internal suspend fun PetrolCalculatorScreenViewModel.loadHistoryItemCoroutine() {
    // Runs before the fetch so the screen shows loading while waiting. The selected-item branch
    // and the failure branch both clear disabledContentAlpha again.
    uiState.update {
        it.copy(uiState = UiState.Loading, disabledContentAlpha = true)
    }
    withContext(navigator.dispatcher) { fetchHistoryItemCoroutine() }
        .onSuccess { response ->
            uiState.update { it.copy(historyItemId = response?.id ?: it.historyItemId) }
            // Builds the whole new state in one update, so the lambda reads the state as it is
            // after the historyItemId write above.
            uiState.update {
                // Takes the id, name and value from the response's priceHistory, plus its icon.
                // The other constructor arguments are fixed null and false values.
                val petrolItemStateModel = if (response != null) {
                    PetrolItemStateModel(
                        response.priceHistory.id,
                        response.priceHistory.name,
                        response.icon,
                        response.priceHistory.value,
                        null,
                        false,
                        null,
                        false,
                    )
                } else {
                    null
                }
                val state = if (petrolItemStateModel != null) {
                    // The special price and its badge are used only when the state asks for them
                    val specialPrice = petrolItemStateModel.specialPrice
                    val useSpecialPrice = it.useSpecialPrice
                    val badge = if (useSpecialPrice) specialPrice?.badge else petrolItemStateModel.badge
                    val specialPriceValue = if (useSpecialPrice) specialPrice?.price else null
                    // Falls back to the item's own price when the special price is switched off or
                    // has no price.
                    val price = specialPriceValue ?: petrolItemStateModel.price
                    val discountAmountText =
                        stringProvider.getString(R.string.petrol_calculator_discount_amount, "0")
                    val discountTitle = stringProvider.getString(R.string.petrol_calculator_discount_title)
                    // Formats with two decimals rounded toward negative infinity: 2.999 becomes
                    // "2.99" and 3.5 becomes "3.50".
                    val format = DecimalFormat("0.00")
                    format.roundingMode = RoundingMode.FLOOR
                    val formattedPrice = format.format(price)
                    it.copy(
                        selectedPetrolCard = it.selectedPetrolCard.copy(
                            title = petrolItemStateModel.title,
                            subtitle = "",
                            description = "",
                            discountAmount = discountAmountText,
                            discountTitle = discountTitle,
                            formattedPrice = stringProvider.getString(
                                R.string.petrol_calculator_money_amount,
                                formattedPrice,
                            ),
                            imageUrl = petrolItemStateModel.imageUrl,
                            isSelected = true,
                        ),
                        uiState = UiState.OK,
                        price = price,
                        isPetrolSelected = true,
                        showSaveDialog = false,
                        badge = badge,
                        disabledContentAlpha = false,
                        historyItemId = initialArgs.historyItemId,
                    )
                } else {
                    // A null response gives the default petrol state with nothing selected. It
                    // keeps the current input mode and back-button setting.
                    createPetrolState(
                        inputMode = it.inputMode,
                        stringProvider = stringProvider,
                        isEditMode = initialArgs.isEditMode,
                        showBackButton = it.showBackButton,
                        historyItemId = initialArgs.historyItemId,
                        selectedPetrol = null,
                    )
                }
                // Runs for both branches. A missing discount counts as 0.0 and missing liters as
                // an empty input, so the main input is recomputed from the response's liters in
                // the current mode.
                state.applyDiscount(
                    discountAmount = response?.discountAmount ?: 0.0,
                    stringProvider = stringProvider,
                ).updateWithMainInput(
                    it.inputMode,
                    response?.liters?.toString().orEmpty(),
                    stringProvider,
                    true,
                )
            }
        }
        .onFailure { error ->
            uiState.update { it.copy(uiState = UiState.Error(error = error), disabledContentAlpha = false) }
        }
}
