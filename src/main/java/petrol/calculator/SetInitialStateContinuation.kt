/*
 * Loads one fuel item and fills the calculator state from it. The state first switches to Loading
 * with placeholders, and SetInitialStateLoader fetches the item on the navigator's dispatcher.
 * Then exactly one of two updates runs: success fills the counter widget, price and badge, or
 * rebuilds a default state when no item came back; failure stores the error. In both success cases
 * the previous discount and typed input are applied again afterwards.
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

internal class SetInitialStateContinuation(
    private val model: PetrolCalculatorScreenViewModel,
    private val petrolId: String?,
) {
    suspend operator fun invoke() {
        model.uiState.update {
            it.copy(
                uiState = UiState.Loading,
                showPlaceHolders = true,
            )
        }
        val result = withContext(model.navigator.dispatcher) {
            SetInitialStateLoader(model, petrolId).invoke()
        }
        if (result.isSuccess) {
            // A success may still carry null, and that case falls through to createPetrolState
            // with no selected id.
            val petrolItemStateModel = result.getOrNull()
            model.uiState.update {
                (petrolItemStateModel?.let { petrolItem ->
                    val selfServiceMode: Boolean = model.uiState.value.isSelfServiceMode
                    val badge =
                        if (selfServiceMode) petrolItem.selfService?.badge else petrolItem.badge
                    // In self-service mode the self-service value is used when present, otherwise
                    // the regular price; the badge has no such fallback and can be null.
                    val price =
                        if (selfServiceMode) petrolItem.selfService?.value ?: petrolItem.price else petrolItem.price
                    // Typed input and calculated amount are cleared here, and the discount text
                    // starts at "0" until applyDiscount runs.
                    it.copy(
                        petrolCounterWidgetState = it.petrolCounterWidgetState.copy(
                            title = petrolItem.title,
                            mainInput = "",
                            calculatedAmount = "",
                            discountAmount = model.stringProvider.getString(
                                R.string.petrol_calculator_discount_amount,
                                "0",
                            ),
                            discountTitle = model.stringProvider.getString(R.string.petrol_calculator_discount_title),
                            calculatedAmountPlaceHolder = model.stringProvider.getString(
                                R.string.petrol_calculator_money_amount,
                                DecimalFormat("0.00").apply {
                                    // FLOOR cuts extra digits instead of rounding, so a price of
                                    // 1.239 shows as 1.23 and 2.5 shows as 2.50.
                                    roundingMode = RoundingMode.FLOOR
                                }.format(price)
                            ),
                            priceChangePositive = petrolItem.isBestPrice,
                            enabledContent = true
                        ),
                        uiState = UiState.OK,
                        selectedPetrolId = petrolItem.itemId,
                        isSelfServiceMode = selfServiceMode,
                        petrolPrice = price,
                        numPadEnabled = true,
                        badge = badge,
                        showPlaceHolders = false,
                    )
                } ?: createPetrolState(
                    inputMode = it.inputMode,
                    stringProvider = model.stringProvider,
                    isEditMode = model.initialArgs.isEditMode,
                    showBackButton = it.showBackButton,
                    historyItemId = it.historyItemId,
                    selectedPetrolId = null
                )).applyDiscount(it.discountAmount, model.stringProvider).let { petrolState ->
                    petrolState.updateWithMainInput(
                        it.inputMode,
                        it.mainInput.ifEmpty {
                            "0"
                        },
                        model.stringProvider,
                        false,
                    )
                }
            }
        }
        // On failure only uiState and showPlaceHolders change; the rest of the state, including
        // selection and input, stays as before.
        result.exceptionOrNull()?.let { throwable ->
            model.uiState.update {
                it.copy(
                    uiState = UiState.Error(throwable),
                    showPlaceHolders = false,
                )
            }
        }
    }

    class SetInitialStateLoader(
        private val model: PetrolCalculatorScreenViewModel,
        private val petrolId: String?,
    ) {
        suspend operator fun invoke(): Result<PetrolItemStateModel?> {
            // A null petrolId is sent to the repository as an empty string.
            return model.petrolAnalyticsRepository.getSinglePetrolItem(petrolId.orEmpty())
        }
    }
}
