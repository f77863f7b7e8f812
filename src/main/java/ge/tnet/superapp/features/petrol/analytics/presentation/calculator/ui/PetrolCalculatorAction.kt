package ge.tnet.superapp.features.petrol.analytics.presentation.calculator.ui

import app.numpad2.InAppNumPadKey
import app.ui.action2.Action

/**
 * What the fuel calculator screen sends to its view model: a num pad key, the swap between liters
 * and money, the discount sheet, picking a fuel price, saving the fill-up to history, and retrying
 * a failed load.
 */
sealed class PetrolCalculatorAction(actionId: String) : Action(actionId) {
    data class NumPadPressed(val button: InAppNumPadKey) : PetrolCalculatorAction("NumPadPressed")

    object SwapInputMode : PetrolCalculatorAction("SwapInputMode")

    object OpenDiscountInput : PetrolCalculatorAction("OpenDiscountInput")

    object SelectPetrol : PetrolCalculatorAction("SelectPetrol")

    object Save : PetrolCalculatorAction("Save")

    object Retry : PetrolCalculatorAction("Retry")
}
