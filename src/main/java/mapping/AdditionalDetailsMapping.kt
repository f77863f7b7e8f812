package mapping

import checkout3.CheckoutDetailItemModel
import ge.tnet.superapp.feature.activity.api.models.orderDetails.AdditionalDetailsSectionAPIModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.AdditionalDetailsStateModel

/**
 * An order-details section (payment, receiver, extra) as the details screen shows it; a missing
 * title, icon or row text becomes "".
 */
fun AdditionalDetailsSectionAPIModel.toAdditionalDetailsState(): AdditionalDetailsStateModel =
    AdditionalDetailsStateModel(
        id,
        title.orEmpty(),
        icon.orEmpty(),
        data.map { item -> CheckoutDetailItemModel(item.title.orEmpty(), item.value.orEmpty()) }
    )
