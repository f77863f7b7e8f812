/*
 * Keeps a Boolean state, a mode and an amount, and when invoked in composition passes them
 * unchanged to ManageTemplateBottomButton.
 */
package app.lorlenia

import androidx.compose.runtime.Composable
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import java.math.BigDecimal

internal class PaymentsScreenContent(
    val state: Boolean,
    val mode: ManageTemplateModeType,
    val amount: BigDecimal,
) {
    @Composable
    fun invoke() {
        ManageTemplateBottomButton(this.state, this.mode, this.amount)
    }
}
