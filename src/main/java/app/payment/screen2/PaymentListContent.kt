/*
 * Supplies the LazyColumn content: an optional services section followed by an optional
 * step-fields section, each emitted as a single lazy item.
 */
package app.payment.screen2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import app.payments.state.PaymentScreenState
import app.ui.action2.ActionDispatcher

class PaymentListContent(
    private val state: PaymentScreenState, private val callbacks: ActionDispatcher,
    private val uiHost: FocusManager
) : (LazyListScope) -> Unit {
    override fun invoke(view: LazyListScope) {
        // With no services, no section item is emitted.
        if (state.services.isNotEmpty()) {
            view.item {
                with(PaymentServicesSectionItem(state = state, navigator = callbacks)) { invoke() }
            }
        }
        // Null steps emit nothing, but an empty step list still emits an item.
        state.steps?.let { steps ->
            view.item {
                with(ServiceFieldsItemsBuilder(steps, callbacks, uiHost)) { invoke() }
            }
        }
    }
}
