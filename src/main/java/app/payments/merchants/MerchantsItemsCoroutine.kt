/*
 * Coroutine body that waits for the given delay, loads payment items from the view model's
 * repository and writes the result into its UI state. When the merchants category id is empty,
 * both the type and the id are null. Otherwise the request is filtered as CATEGORY by that id. On
 * success each response becomes a card configuration and the state becomes OK. Any failure other
 * than cancellation sets an Error state and keeps the previous items.
 */
package app.payments.merchants

import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse
import ge.tnet.superapp.features.payments.presentation.merchants.vm.MerchantsScreenViewModel
import app.category.CardType
import app.category.CategoryItemConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import merchants.state.MerchantsScreenState
import java.util.concurrent.CancellationException

class MerchantsItemsCoroutine(
    val delayMillis: Long,
    val model: MerchantsScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay comes before the request, so cancelling during the delay means the request is
        // never sent.
        delay(delayMillis)
        val repo = model.repository
        val cState = model.uiState
        val itemType = if (cState.value.merchantsCategoryId.isNotEmpty()) PaymentsItemType.CATEGORY else null
        val catId = cState.value.merchantsCategoryId.ifEmpty { null }
        val res = repo.getPaymentsItems(itemType, catId)
        if (res.isSuccess) {
            val list: List<PaymentsItemsResponse> = res.getOrThrow()
            // Compare-and-set retry loop: the copy is rebuilt from the latest value until no
            // concurrent update lands between the read and the write, so fields that other code
            // changed meanwhile are kept.
            while (true) {
                val cur = cState.value
                val next = (cur as MerchantsScreenState).copy(
                    state = UiState.OK,
                    paymentsItems = list.map {
                        CategoryItemConfiguration(
                            id = it.id,
                            type = when (it.type) {
                                PaymentsItemType.SERVICE -> CardType.SERVICE
                                PaymentsItemType.COMPANY -> CardType.COMPANY
                                PaymentsItemType.CATEGORY -> CardType.CATEGORY
                            },
                            imageUrl = it.image?.url.orEmpty(),
                            title = it.title,
                            description = it.description,
                            isVehicle = it.isVehicle ?: false,
                            isTemplateable = it.isTemplateable
                        )
                    }
                )
                if (cState.compareAndSet(cur, next)) break
            }
        }
        val ex = res.exceptionOrNull()
        // A cancellation leaves the state untouched. For example, a network exception produces
        // UiState.Error(ex) and leaves paymentsItems as they were.
        if (ex != null && ex !is CancellationException) {
            while (true) {
                val cur = cState.value
                val next = (cur as MerchantsScreenState).copy(state = UiState.Error(ex))
                if (cState.compareAndSet(cur, next)) break
            }
        }
    }
}
