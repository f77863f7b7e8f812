/*
 * Renders the payment screen's service row as a labelled button showing the selected service
 * title. Tapping it opens the service picker through ServiceOptionsPickerAction. The button is
 * disabled unless the state lists more than one service. For example, a single service leaves the
 * row read-only.
 */
package app.payment.screen2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.payments.state.PaymentScreenState
import app.superapp.ui.LabeledActionButton
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.R

class PaymentServicesSectionItem(
    private val state: PaymentScreenState,
    private val navigator: ActionDispatcher,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        LabeledActionButton(
            label = stringResource(R.string.payment_screen_services),
            value = state.selectedServiceTitle,
            enabled = state.services.size > 1,
            onClick = ServiceOptionsPickerAction(
                navigator = navigator,
                state = state
            )
        )
    }
}
