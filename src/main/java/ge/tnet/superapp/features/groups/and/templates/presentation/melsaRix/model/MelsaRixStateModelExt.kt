/*
 * Decides whether a row can be acted on and whether its typed amount is out of range. isEnabled
 * defers to nested templates when there are any, and otherwise uses its own debt and input checks.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model

import extensions.isMoneyInfoEnabled
import extensions.maxAmount
import extensions.minAmount

import numbers.isEqualTo

import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.isEnabled

import java.math.BigDecimal

fun MelsaRixStateModel.isEnabled(): Boolean {
    return if (templates.isNotEmpty()) {
        // Vehicle templates are dropped. If none remain, takeUnless gives null, and == true turns
        // that into false.
        templates.filterNot { it.isVehicle }
            .takeUnless { it.isEmpty() }
            ?.any { it.isEnabled } == true
    } else {
        // A positive amount counts only when it passes isInputError.
        originalDebt.isDebt || additionalData.isMoneyInfoEnabled() || (inputDebt > BigDecimal.ZERO && !isInputError())
    }
}

fun MelsaRixStateModel.isInputError(): Boolean {
    return isInputError(inputDebt)
}

fun MelsaRixStateModel.isInputError(debtInput: BigDecimal): Boolean {
    // Groups never report an error. A zero amount on an unchecked row is skipped. Missing limits
    // fall back to 0.0 and Double.MAX_VALUE, so with min 10, input 5 is an error.
    return type != GroupAndTemplateType.GROUP && (state == NeutralCheckBoxState.CHECKED || !debtInput.isEqualTo(BigDecimal.ZERO)) &&
            (debtInput.toDouble() < (minAmount(additionalData) ?: 0.0) ||
                    debtInput.toDouble() > (maxAmount(additionalData)
                ?: Double.MAX_VALUE))
}
