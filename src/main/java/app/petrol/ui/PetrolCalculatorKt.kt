/*
 * Builds and updates the petrol calculator screen state, each change returning a copy of the
 * receiver. The starting state is loading, with empty inputs, zero price and zero discount, saving
 * disabled and placeholders chosen by input mode. Setting a discount stores the raw value and
 * shows it as a truncated whole-number percent. Typed text is converted between liters and money
 * using petrolPrice minus discountAmount read from the receiver. Price and discount must therefore
 * be set before the input is recomputed, because setting them does not refresh the calculated
 * amount.
 */
package app.petrol.ui

import app.numpad2.InAppNumPadState
import app.petrol.PetrolCalculatorScreenState
import app.petrol.FuelUnit as PetrolInputMode
import app.petrol.widget.PetrolCounterWidgetState
import strings.StringProvider
import numbers.formatWithRounding
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.components.inAppNumPad.state.LeftAdditionalButtonType
import ge.tnet.superapp.core.ui.models.UiState
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Example with price 2.5 and discount 0.5, giving 2.0 per liter: typing 10 in LITER mode yields
 * 20, and typing 20 in MONEY mode yields 10. The raw values and the formatted widget labels are
 * written together.
 */
fun PetrolCalculatorScreenState.updateWithMainInput(
    inputMode: PetrolInputMode,
    newMainInput: String,
    stringProvider: StringProvider,
    isEditMode: Boolean
): PetrolCalculatorScreenState {
    val discount = discountAmount
    val price = petrolPrice
    // Empty or unparsable text gives null, which counts as 0 in the math below.
    val typedValue = newMainInput.toDoubleOrNull()

    return when (inputMode) {
        PetrolInputMode.LITER -> {
            val total = (price - discount) * (typedValue ?: 0.0)
            // A zero total is shown as "0.0" without going through the formatter, matching the
            // money placeholder set in createPetrolState.
            val calculated = if (total == 0.0) "0.0" else total.formatWithRounding(RoundingMode.HALF_UP)

            copy(
                petrolCounterWidgetState = petrolCounterWidgetState.copy(
                    mainInput = stringProvider.getString(R.string.petrol_calculator_liter_amount, newMainInput),
                    calculatedAmount = stringProvider.getString(R.string.petrol_calculator_money_amount, calculated)
                ),
                mainInput = newMainInput,
                calculatedAmount = calculated,
                saveToHistoryButtonEnabled = if (isEditMode) {
                    // In edit mode every input change keeps saving disabled, whatever the value.
                    false
                } else {
                    // A null typedValue from empty or unparsable text leaves the button disabled.
                    typedValue != null && typedValue != 0.0
                }
            )
        }

        PetrolInputMode.MONEY -> {
            // Money is turned into liters by dividing by the discounted unit price.
            val total = (typedValue ?: 0.0) / (price - discount)
            // A zero liter result is shown as "0", the same as the liter placeholder, unlike "0.0"
            // for money.
            val calculated = if (total == 0.0) "0" else total.formatWithRounding(RoundingMode.HALF_UP)

            copy(
                petrolCounterWidgetState = petrolCounterWidgetState.copy(
                    mainInput = stringProvider.getString(R.string.petrol_calculator_money_amount, newMainInput),
                    calculatedAmount = stringProvider.getString(R.string.petrol_calculator_liter_amount, calculated)
                ),
                mainInput = newMainInput,
                calculatedAmount = calculated,
                saveToHistoryButtonEnabled = if (isEditMode) {
                    false
                } else {
                    typedValue != null && typedValue != 0.0
                }
            )
        }
    }
}

fun PetrolCalculatorScreenState.applyDiscount(
    discount: Double,
    stringProvider: StringProvider
): PetrolCalculatorScreenState {
    // Building from toString avoids the binary expansion of the double: new BigDecimal(0.15) is
    // 0.1499…, which would floor to 14. Example: 0.157 becomes "0.157", then 0.15 after FLOOR,
    // then 15, so the percent is truncated, not rounded.
    val discountPercent = BigDecimal(discount.toString())
        .setScale(2, RoundingMode.FLOOR)
        .movePointRight(2)
        .let { it.toInt().toString() }

    // Only the discount label changes here. The main input and calculated amounts keep their old
    // values until updateWithMainInput runs again.
    return copy(
        discountAmount = discount,
        petrolCounterWidgetState = petrolCounterWidgetState.copy(
            discountAmount = stringProvider.getString(R.string.petrol_calculator_discount_amount, discountPercent)
        )
    )
}

/**
 * Nothing is priced yet: petrolPrice and discountAmount are 0.0, the num pad is disabled and
 * content is dimmed to 0.3 alpha until the loading state is replaced.
 */
fun createPetrolState(
    inputMode: PetrolInputMode,
    stringProvider: StringProvider,
    isEditMode: Boolean,
    showBackButton: Boolean,
    historyItemId: String?,
    selectedPetrolId: String?
): PetrolCalculatorScreenState {
    val literAmount = stringProvider.getString(R.string.petrol_calculator_liter_amount, "0")
    val moneyAmount = stringProvider.getString(R.string.petrol_calculator_money_amount, "0.0")
    val selectPetrolTitle = stringProvider.getString(R.string.petrol_calculator_select_petrol_title)

    val discountAmount = stringProvider.getString(
        R.string.petrol_calculator_discount_amount,
        "0"
    )

    val discountTitle = stringProvider.getString(R.string.petrol_calculator_discount_title)
    // based on input mode: first item will be text input and second will be non text input
    val mainInputPlaceHolder = if (inputMode == PetrolInputMode.LITER) literAmount else moneyAmount
    val calculatedPlaceHolder = if (inputMode == PetrolInputMode.LITER) moneyAmount else literAmount

    // The widget has no price, badge or provider image yet. The 0.3 alpha here is repeated at
    // screen level below.
    val currentPetrolCounterWidgetState = PetrolCounterWidgetState(
        title = selectPetrolTitle,
        mainInput = "",
        calculatedAmount = "",
        discountAmount = discountAmount,
        discountTitle = discountTitle,
        mainInputPlaceHolder = mainInputPlaceHolder,
        calculatedAmountPlaceHolder = calculatedPlaceHolder,
        badge = null,
        petrolPrice = null,
        priceChangePositive = null,
        providerImageUrl = null,
        enabledContent = false,
        disabledContentAlpha = 0.3f
    )

    // isEditMode picks both the toolbar title and the save button text.
    return PetrolCalculatorScreenState(
        screenTitle = stringProvider.getString(
            if (isEditMode) {
                R.string.petrol_calculator_toolbar_title_edit_mode
            } else {
                R.string.petrol_calculator_toolbar_title
            }
        ),
        petrolCounterWidgetState = currentPetrolCounterWidgetState,
        saveToHistoryButtonTitle = stringProvider.getString(
            if (isEditMode) {
                R.string.petrol_calculator_edit_history
            } else {
                R.string.petrol_calculator_add_to_history
            }
        ),
        uiState = UiState.Loading,
        inAppNumPadState = InAppNumPadState(LeftAdditionalButtonType.DOT),
        selectedPetrolId = selectedPetrolId,
        isSelfServiceMode = false,
        petrolPrice = 0.0,
        numPadEnabled = false,
        mainInput = "",
        calculatedAmount = "",
        discountAmount = 0.0,
        inputMode = inputMode,
        saveToHistoryButtonEnabled = false,
        badge = null,
        showPlaceHolders = true,
        disabledContentAlpha = 0.3f,
        historyItemId = historyItemId,
        showBackButton = showBackButton
    )
}
