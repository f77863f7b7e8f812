/*
 * Checks whether a group-details entry is usable and whether its typed amount falls outside the
 * limits read from its additional data, which isEnabled combines with the debt flags.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model

import extensions.isMoneyInfoEnabled
import extensions.maxAmount
import extensions.minAmount
import numbers.NumberUtils
import java.math.BigDecimal

fun GroupDetailsStateModel.isEnabled(): Boolean {
    return originalDebt.isDebt  || additionalData.isMoneyInfoEnabled() || inputDebt > BigDecimal.ZERO && !isInputError()
}

fun GroupDetailsStateModel.isInputError(): Boolean {
    return isInputError(this.inputDebt)
}

fun GroupDetailsStateModel.isInputError(debtInput: BigDecimal): Boolean {
    // An unselected entry with a zero amount is never an error, and missing limits default to 0
    // and Double.MAX_VALUE.
    if (NumberUtils.isEqualTo(debtInput, BigDecimal.ZERO) && !isSelected) return false

    val minAmount = minAmount(additionalData) ?: 0.0
    val maxAmount = maxAmount(additionalData) ?: Double.MAX_VALUE

    return debtInput.toDouble() < minAmount || debtInput.toDouble() > maxAmount
}
