package extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.sizes.LocalAppColors
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDebtRules
import java.math.BigDecimal

/** What is left of a row's debt after the amount entered against it: ("42.50", 10) gives "32.50". */
fun debtColor(debtModel: DebtModel, newAmount: BigDecimal): String =
    GroupDebtRules.remainingText(newAmount, debtModel.debt)

/**
 * The colour of a row's amount, as the list's template rows pick it: a debt (or a group's amount to
 * pay) in the error colour, nothing owed muted, a credit in the accent.
 */
@Composable
fun debtColor(debtModel: DebtModel, newAmount: BigDecimal, type: GroupAndTemplateType): Color {
    val colors = LocalAppColors.current
    return when {
        debtModel.isDebt || (type == GroupAndTemplateType.GROUP && newAmount > BigDecimal.ZERO) -> colors.error.primary
        (debtModel.debt.toBigDecimalOrNull() ?: BigDecimal.ZERO).signum() == 0 -> colors.text.muted
        else -> colors.text.accent
    }
}
