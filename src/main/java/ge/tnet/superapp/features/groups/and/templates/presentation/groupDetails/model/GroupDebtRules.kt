package ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The debt arithmetic of a group's template cards (the tree held it only as R8 static helpers):
 * a debt is a plain decimal string, an amount entered against it is what will be paid.
 */
object GroupDebtRules {

    /** Whether something is still owed after paying [amount] of [debt]; "12.50" less 10 still is. */
    fun isDebtAfter(amount: BigDecimal, debt: String): Boolean =
        amount < (debt.toBigDecimalOrNull() ?: BigDecimal.ZERO)

    /** What is left of [debt] after paying [amount], two decimals: ("12.50", 10) gives "2.50". */
    fun remainingText(amount: BigDecimal, debt: String): String =
        ((debt.toBigDecimalOrNull() ?: BigDecimal.ZERO) - amount).max(BigDecimal.ZERO)
            .setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** Same, with the paid amount given as a debt string (selecting a card pays its whole debt). */
    fun remainingText(paid: String, debt: String): String =
        remainingText(paid.toBigDecimalOrNull() ?: BigDecimal.ZERO, debt)

    /** Pay is possible once a template is selected and every selected one has a valid positive amount. */
    fun canProceed(templates: List<GroupDetailsStateModel>, selected: Set<String>): Boolean {
        val chosen = templates.filter { it.id in selected }
        return chosen.isNotEmpty() && chosen.all { it.inputDebt > BigDecimal.ZERO && !it.isInputError() }
    }
}
