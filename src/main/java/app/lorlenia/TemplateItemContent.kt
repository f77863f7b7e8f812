/*
 * Renders the debt row of the template screen from ManageTemplateScreenState, and draws nothing
 * while the state holds no template. It derives its display flags from the screen mode, the debt
 * value and the template's additional data. It wires DebtItem's callbacks to small dispatcher
 * wrappers, so input edits, debt taps and error taps each become a GroupsAction sent through the
 * same dispatcher.
 */
package app.lorlenia

import androidx.compose.runtime.Composable
import app.debt.ui.DebtItem
import extensions.isMoneyInfoEnabled
import app.ui.action2.ActionDispatcher
import app.templatescreen.ManageTemplateScreenState
import extensions.maxAmount
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import java.math.BigDecimal

internal class TemplateItemContent(
    val state: ManageTemplateScreenState,
    val dispatcher: ActionDispatcher
) {
    @Composable
    fun invoke() {
        val templateResponse = this.state.template
        if (templateResponse != null) {
            val mode = this.state.mode
            // View mode covers the four VIEW variants: only they show the debt row.
            val isViewMode = mode == ManageTemplateModeType.VIEW || mode == ManageTemplateModeType.VIEW_FROM_GROUP ||
                    mode == ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES ||
                    mode == ManageTemplateModeType.VIEW_FROM_SEARCH
            // debtValue is compared below with compareTo, which ignores scale, so 0.00 and 0 both
            // count as zero.
            val debtValue = this.state.debtValue
            val templateDataResponse = templateResponse.template
            // isMoneyInfoEnabled is called on a nullable receiver, so it still runs when the
            // template data is null.
            val isMoneyInfoEnabled = templateDataResponse?.additionalData.isMoneyInfoEnabled()
            // The debt counts as empty only when the state cannot proceed and the value is zero.
            val isDebtEmpty = !this.state.isValidToProceed && debtValue.compareTo(BigDecimal.ZERO) == 0
            // The debt goes to DebtItem as its toString text, so 12.50 is shown as "12.50".
            // maxValue falls back to 0 when maxAmount returns null.
            DebtItem(
                isPlaceholder = this.state.isMockedDataDisplayed,
                item = templateResponse.item,
                showDebtRow = isViewMode,
                isError = isDebtEmpty,
                isLocked = isMoneyInfoEnabled,
                value = debtValue.toString(),
                debt = templateResponse.debt,
                maxValue = maxAmount(templateDataResponse?.additionalData)?.toLong() ?: 0L,
                onValueChange = DebtInputChangedDispatcher(this.dispatcher),
                onDebtClicked = DebtClickedDispatcher(this.dispatcher),
                onErrorClicked = SendTemplateEvent(this.dispatcher, templateResponse),
            )
        }
    }
}
