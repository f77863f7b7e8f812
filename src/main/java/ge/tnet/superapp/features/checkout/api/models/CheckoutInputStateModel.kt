/*
 * Carries the state of one checkout input: its kind, the payload key it fills, its display text
 * and value, and error details keyed by payload type. The defaults leave the optional lists and
 * errors null, errors unenforced and the input enabled.
 */
package ge.tnet.superapp.features.checkout.api.models

import ge.tnet.superapp.features.checkout.api.models.response.CheckoutReceiverInfoInputItemModel
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutShippingDatePickerItemModel

data class CheckoutInputStateModel(
    val type: CheckoutInputType?,
    val payLoadType: CheckoutPayLoadType?,
    val needsRefresh: Boolean,
    val title: String,
    val icon: String?,
    val value: String?,
    val missingKeys: List<CheckoutPayLoadType>? = null,
    val missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null,
    val criticalError: String? = null,
    val errorEnforced: Boolean = false,
    val enabled: Boolean = true,
    val receiverItems: List<CheckoutReceiverInfoInputItemModel>? = null,
    val deliveryDateItems: List<CheckoutShippingDatePickerItemModel>? = null
)
