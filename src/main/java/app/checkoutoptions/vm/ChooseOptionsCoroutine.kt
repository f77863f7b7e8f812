/*
 * Sends each product's chosen option quantities through updateChooseOptions, then opens the
 * out-of-stock dialog only if the resulting screen state holds an OutOfStockException error.
 */
package app.checkoutoptions.vm

import app.error.OutOfStockException
import app.navigation.encodeUrlArgument
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.payment.choose.option.ChooseOptionModel
import ge.tnet.superapp.features.payment.models.payment.choose.option.PaymentChooseOptionsModel
import ge.tnet.superapp.features.payment.presentation.checkoutOptions.vm.CheckoutOptionsScreenViewModel

internal suspend fun CheckoutOptionsScreenViewModel.chooseOptionsCoroutine() {
    val body = state.value.items.map { checkoutOptionsModel ->
        PaymentChooseOptionsModel(
            product_id = checkoutOptionsModel.product.id,
            options = checkoutOptionsModel.checkout_options.map {
                ChooseOptionModel(quantity = it.current, id = it.id)
            }
        )
    }

    // State is read again after this returns, so any error it records must already be set by then.
    updateChooseOptions(items = body)

    val uiState = state.value.state
    if (uiState is UiState.Error) {
        val throwable = uiState.throwable
        if (throwable is OutOfStockException) {
            val title: String = throwable.message.orEmpty()
            // The message is URL-encoded so it survives as a query argument; a null message gives
            // an empty title.
            val route = "OutOfStockDialogScreen?title=${title.encodeUrlArgument()}"
            actionDispatcher.dispatch(NavigateAction(route))
        }
    }
}
