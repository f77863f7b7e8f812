/*
 * Derives a row's flags from its typed amount, its original debt and the amount limits in
 * additionalData, with isEnabled relying on isInputError.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model

import numbers.isEqualTo

import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState

import extensions.isMoneyInfoEnabled
import extensions.maxAmount
import extensions.minAmount

import java.math.BigDecimal

val TemplatesListStateModel.isEnabled: Boolean
    get() {
        // An amount is needed when the server reported a debt or money info is enabled.
        val isAmoungRequired =
            originalDebt.isDebt || this.additionalData.isMoneyInfoEnabled()
        // Otherwise, a positive typed amount within the limits still enables the row.
        val isDefinitelyAnAmountPaid =
            inputDebt > BigDecimal.ZERO && !isInputError
        return isAmoungRequired || isDefinitelyAnAmountPaid
    }

val TemplatesListStateModel.isInputError: Boolean get() = isInputError(this.inputDebt)

fun TemplatesListStateModel.isInputError(newInput: BigDecimal): Boolean {
    // An unchecked item with no entered amount is never flagged
    val skipZeroes = newInput.isEqualTo(BigDecimal.ZERO)
    if (state != NeutralCheckBoxState.CHECKED && skipZeroes) return false

    // Missing limits fall back to 0 and Double.MAX_VALUE. With limits 5 to 100, inputs of 3 and
    // 150 are errors and 50 is accepted.
    val minAmount = minAmount(additionalData) ?: 0.0
    val maxAmount = maxAmount(additionalData) ?: Double.MAX_VALUE
    val inputAmount = newInput.toDouble()
    return inputAmount < minAmount || inputAmount > maxAmount
}
