package ge.tnet.superapp.core.ui.models

import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import java.math.BigDecimal

enum class NeutralCheckBoxState {
    CHECKED,
    UNCHECKED,
    NEUTRAL;

    /**
    If NeutralCheckBoxState is UNCHECKED and debt is a debt, return full debt
    Otherwise, if original debt is a debt and the input has an error, return original debt value
    Otherwise return ZERO (used by group checkbox)
     */
    fun getValueToUpdateForGroup(
        debt: DebtModel,
        originalDebt: DebtModel,
        isInputError: Boolean,
    ) = when {
        // Checked first, so an unchecked debt takes priority over an input error.
        this == UNCHECKED && debt.isDebt -> {
            debt.debt
        }

        originalDebt.isDebt && isInputError -> {
            originalDebt.debt
        }

        else -> {
            // BigDecimal.ZERO.toString() gives "0".
            BigDecimal.ZERO.toString()
        }
    }

    companion object {
        /**
         * Only an empty value maps to CHECKED; any other text, even "0", gives UNCHECKED.
         */
        fun from(debtValue: String) = if (debtValue.isEmpty()) CHECKED else UNCHECKED
    }
}
