/*
 * Loads checkout options on the IO dispatcher and writes the outcome to screen state: on success
 * the items, the next action and a summary; on failure only the error, which leaves earlier items
 * in place.
 */
package app.checkoutoptions.vm

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.presentation.checkoutOptions.vm.CheckoutOptionsScreenViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import java.math.BigDecimal

internal suspend fun CheckoutOptionsScreenViewModel.getDataCoroutine() {
    val result = withContext(dispatcherProvider.io) {
        getDataFetchCoroutine()
    }
    if (result.isSuccess) {
        val checkoutOptions = result.getOrThrow()
        // Adds up every option quantity across all products, so quantities of 1 and 2 give 3;
        // canProceed is true only when this total is above zero.
        val currentSum = checkoutOptions.items.sumOf { checkoutOptionsModels ->
            checkoutOptionsModels.checkout_options.sumOf { it.current }
        }.toInt()
        // The sum adds each product's price once and counts a null price as zero; the warning is
        // the first non-null one among the items.
        state.update {
            it.copy(
                state = UiState.OK,
                items = checkoutOptions.items,
                checkoutOptionsSumModel = it.checkoutOptionsSumModel.copy(
                    warning = checkoutOptions.items.find { item -> item.warning != null }?.warning,
                    sum = checkoutOptions.items.map { item ->
                        item.product.price.price?.toBigDecimal() ?: BigDecimal.ZERO
                    }
                        .fold(BigDecimal.valueOf(0L)) { current, bigDecimal -> current.plus(bigDecimal) },
                    canProceed = currentSum > 0
                ),
                nextAction = checkoutOptions.next_action
            )
        }
    }
    result.onFailure {
        state.update { current -> current.copy(state = UiState.Error(it)) }
    }
}
