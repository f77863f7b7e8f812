package app.payment.screen2

import androidx.compose.foundation.lazy.LazyListState
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel

// Scrolls to the last service, offset so that it is centred in the container.
suspend fun LazyListState.paymentContentScrollEffect(
    services: List<ServiceInfoStateModel>,
    containerHeight: Float
) {
    val index = services.lastIndex
    // toInt() truncates toward zero, so a computed 200.5 becomes an offset of 200.
    val offset = (containerHeight / 2 - layoutInfo.viewportSize.height / 2).toInt()
    animateScrollToItem(index, offset)
}
