/*
 * Copies one checkout information item into the input state model, filling the receiver and
 * delivery date lists only when the item is the subtype that carries them.
 */
package app.checkout.mapping

import ge.tnet.superapp.features.checkout.api.models.CheckoutInputStateModel
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutInformationItemModel

internal object CheckoutInputStateMapper {

    fun toInputState(
        item: CheckoutInformationItemModel,
        defaultIsLoading: Boolean
    ): CheckoutInputStateModel {
        val shippingDateItem = item as? CheckoutInformationItemModel.ShippingDatePickerModel
        return CheckoutInputStateModel(
            type = item.type,
            payLoadType = item.payloadType,
            needsRefresh = item.needsRefresh,
            title = item.title,
            icon = item.icon,
            value = item.value,
            missingKeys = item.missingKeys,
            missingKeysDescriptions = item.missingKeysDescriptions,
            enabled = shippingDateItem == null || shippingDateItem.items.isNotEmpty(),
            receiverItems = (item as? CheckoutInformationItemModel.ReceiverInfoItemModel)?.items,
            deliveryDateItems = shippingDateItem?.items
        )
    }
}
