/*
 * Converts the order-initialization response into state. The API order type selects the DIRECT or
 * WEBVIEW state type, and the payload is rebuilt field by field. Departure and arrival place
 * information go through InitializeOrderPlaceInformationMapper, and the event timestamp becomes
 * its own state model. Each of these three stays null when it is absent from the response.
 */
package railway.repository

import ge.tnet.superapp.features.railway.api.model.initializeOrder.InitializeOrderAPIType
import ge.tnet.superapp.features.railway.api.model.initializeOrder.InitializeOrderResponse
import ge.tnet.superapp.features.railway.common.model.initializeOrder.EventTimeStampStateModel
import ge.tnet.superapp.features.railway.common.model.initializeOrder.InitializeOrderDataStateModel
import ge.tnet.superapp.features.railway.common.model.initializeOrder.InitializeOrderStateModel
import ge.tnet.superapp.features.railway.common.model.initializeOrder.InitializeOrderType
import alvalix.InitializeOrderPlaceInformationMapper

internal object InitializeOrderMapper: (InitializeOrderResponse) -> InitializeOrderStateModel {
    override fun invoke(response: InitializeOrderResponse): InitializeOrderStateModel {
        // This is an exhaustive mapping of the two API order types. A new API constant will stop
        // this compiling until it is handled.
        val orderType: InitializeOrderType = when (response.type) {
            InitializeOrderAPIType.DIRECT -> InitializeOrderType.DIRECT
            InitializeOrderAPIType.WEBVIEW -> InitializeOrderType.WEBVIEW
        }
        val data =  InitializeOrderDataStateModel(
            paymentId = response.data.paymentId,
            orderKey = response.data.orderKey,
            webViewUrl = response.data.webViewUrl,
            departureInformation = response.data.departureInformation?.let {
                InitializeOrderPlaceInformationMapper.toStateModel(it)
            },
            arrivalInformation = response.data.arrivalInformation?.let {
                InitializeOrderPlaceInformationMapper.toStateModel(it)
            },
            eventTimestamp = response.data.eventTimestamp?.let {
                // The timestamp's start, duration and secondsLeft are copied as received, with no
                // recalculation of the time left.
                EventTimeStampStateModel(
                    start = it.start,
                    duration = it.duration,
                    secondsLeft = it.secondsLeft
                )
            }
        )

        return InitializeOrderStateModel(
            type = orderType,
            data = data
        )
    }
}
