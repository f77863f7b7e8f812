package ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model

import app.files.CommonUtils
import numbers.NumberUtils
import java.math.BigDecimal

fun GroupDetailsStateModel.isEnabled(): Boolean {
    // && binds tighter than ||, so the input check only gates the last case.
    return originalDebt.isDebt  || CommonUtils.isMoneyInfoEnabled(additionalData) || inputDebt > BigDecimal.ZERO && !isInputError()
}

fun GroupDetailsStateModel.isInputError(): Boolean {
    return isInputError(this.inputDebt)
}

fun GroupDetailsStateModel.isInputError(debtInput: BigDecimal): Boolean {
    // Zero on an unselected row is never an error.
    if (NumberUtils.isEqualTo(debtInput, BigDecimal.ZERO) && !isSelected) return false

    val minAmount = CommonUtils.getMinAmount(additionalData) ?: 0.0
    val maxAmount = CommonUtils.getMaxAmount(additionalData) ?: Double.MAX_VALUE

    return debtInput.toDouble() < minAmount || debtInput.toDouble() > maxAmount
}
