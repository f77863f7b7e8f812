/*
 * Models the checkout information rows that Moshi decodes from JSON. Each row is one of four
 * picker variants that share a common set of display and payload fields. The sealed base holds the
 * shared fields. Each data subclass redeclares them as overrides under the same JSON names, so its
 * own generated adapter can read them, and then passes a fixed input type to the base. Two of the
 * variants also carry a required list of sub-items, and consumers can branch on the subclass or
 * read the base type field.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputType
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType

/**
 * The type property is not open and is not read from JSON, because each subclass sets it in its
 * constructor call. The Json annotations map snake-case keys such as need_refetch onto camel-case
 * properties, and needsRefresh falls back to true when the key is absent.
 */
@JsonClass(generateAdapter = true)
sealed class CheckoutInformationItemModel(
    open val icon: String? = null,
    open val title: String,
    @Json(name = "sub_title") open val subtitle: String? = null,
    open val description: String? = null,
    open val value: String? = null,
    @Json(name = "need_refetch") open val needsRefresh: Boolean = true,
    val type: CheckoutInputType,
    @Json(name = "payload_key") open val payloadType: CheckoutPayLoadType? = null,
    @Json(name = "missing_keys") open val missingKeys: List<CheckoutPayLoadType>? = null,
    @Json(name = "missing_keys_description") open val missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null,
) {
    /**
     * Card picker row with type CARD_PICKER. The base constructor is not given needsRefresh,
     * missingKeys or missingKeysDescriptions, so the base stores their defaults. Because these
     * properties are overridden, reading them through either the subclass or the base type still
     * returns the decoded subclass values.
     */
    @JsonClass(generateAdapter = true)
    data class CardPickerModel(
        override val description: String?,
        override val icon: String?,
        @Json(name = "payload_key") override val payloadType: CheckoutPayLoadType? = null,
        @Json(name = "sub_title") override val subtitle: String?,
        @Json(name = "need_refetch") override val needsRefresh: Boolean = true,
        @Json(name = "missing_keys") override val missingKeys: List<CheckoutPayLoadType>? = null,
        @Json(name = "missing_keys_description") override val missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null,
        override val title: String,
        override val value: String?,
    ) : CheckoutInformationItemModel(
        icon = icon,
        title = title,
        subtitle = subtitle,
        description = description,
        value = value,
        type = CheckoutInputType.CARD_PICKER,
        payloadType = payloadType,
    )

    /**
     * Receiver info row with type RECEIVER_INFO_PICKER. Unlike the card picker, it adds items, a
     * non-null list of receiver input entries with no default, so the JSON must supply it.
     */
    @JsonClass(generateAdapter = true)
    data class ReceiverInfoItemModel(
        override val description: String?,
        override val icon: String?,
        @Json(name = "payload_key") override val payloadType: CheckoutPayLoadType? = null,
        @Json(name = "sub_title") override val subtitle: String?,
        @Json(name = "need_refetch") override val needsRefresh: Boolean = true,
        override val title: String,
        override val value: String?,
        @Json(name = "missing_keys") override val missingKeys: List<CheckoutPayLoadType>? = null,
        @Json(name = "missing_keys_description") override val missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null,
        val items: List<CheckoutReceiverInfoInputItemModel>,
    ) : CheckoutInformationItemModel(
        icon = icon,
        title = title,
        value = value,
        payloadType = payloadType,
        subtitle = subtitle,
        description = description,
        type = CheckoutInputType.RECEIVER_INFO_PICKER,
    )

    /**
     * Shipping address row with type SHIPPING_ADDRESS_PICKER. It has the same fields as the card
     * picker and differs only in the type it passes to the base.
     */
    @JsonClass(generateAdapter = true)
    data class AddressPickerModel(
        override val description: String?,
        override val icon: String?,
        @Json(name = "payload_key") override val payloadType: CheckoutPayLoadType? = null,
        @Json(name = "sub_title") override val subtitle: String?,
        @Json(name = "need_refetch") override val needsRefresh: Boolean = true,
        @Json(name = "missing_keys") override val missingKeys: List<CheckoutPayLoadType>? = null,
        @Json(name = "missing_keys_description") override val missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null,
        override val title: String,
        override val value: String?,
    ) : CheckoutInformationItemModel(
        icon = icon,
        title = title,
        value = value,
        payloadType = payloadType,
        subtitle = subtitle,
        description = description,
        type = CheckoutInputType.SHIPPING_ADDRESS_PICKER,
    )

    /**
     * Shipping date row with type SHIPPING_DATE_PICKER. Its items list of date options is
     * required, just like the receiver info entries. payloadType, missingKeys and
     * missingKeysDescriptions default to null, and needsRefresh defaults to true.
     */
    @JsonClass(generateAdapter = true)
    data class ShippingDatePickerModel(
        override val description: String?,
        override val icon: String?,
        @Json(name = "payload_key") override val payloadType: CheckoutPayLoadType? = null,
        @Json(name = "sub_title") override val subtitle: String?,
        @Json(name = "need_refetch") override val needsRefresh: Boolean = true,
        @Json(name = "missing_keys") override val missingKeys: List<CheckoutPayLoadType>? = null,
        @Json(name = "missing_keys_description") override val missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null,
        override val title: String,
        override val value: String?,
        val items: List<CheckoutShippingDatePickerItemModel>,
    ) : CheckoutInformationItemModel(
        icon = icon,
        title = title,
        value = value,
        payloadType = payloadType,
        subtitle = subtitle,
        description = description,
        type = CheckoutInputType.SHIPPING_DATE_PICKER,
    )
}
