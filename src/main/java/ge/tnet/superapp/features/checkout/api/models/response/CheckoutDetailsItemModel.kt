/*
 * Models the sections of a checkout details response as a sealed hierarchy in which each subtype
 * carries an optional icon and title plus a list of its own item model. Each subtype passes a
 * fixed CheckoutDetailsType to the base constructor, so type comes from which subtype was built,
 * not from a JSON field. The "type" label read by CheckoutDetailsItemModelJsonAdapter chooses that
 * subtype.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.checkout.api.models.CheckoutDetailsType

/**
 * The base holds no data list, and title and icon are open so that each subtype overrides them
 * with its own constructor values.
 */
@JsonClass(generateAdapter = true)
sealed class CheckoutDetailsItemModel(val type: CheckoutDetailsType, open val title: String?, open val icon: String?) {

    @JsonClass(generateAdapter = true)
    data class CheckoutInformationSectionModel(override val icon: String?, override val title: String?, val data: List<CheckoutInformationItemModel>) :
        CheckoutDetailsItemModel(CheckoutDetailsType.CHECKOUT_INFORMATION, title, icon)

    /**
     * Paired with CHECKOUT_DEPARTURE_ITEMS here and with the "checkout_departure_items" label in
     * the polymorphic adapter, so the two must change together.
     */
    @JsonClass(generateAdapter = true)
    data class ZenreVelItemsSectionModel(override val icon: String?, override val title: String?, val data: List<ZenreVelItemModel>) :
        CheckoutDetailsItemModel(CheckoutDetailsType.CHECKOUT_DEPARTURE_ITEMS, title, icon)

    @JsonClass(generateAdapter = true)
    data class CheckoutProductItemsSectionModel(override val icon: String?, override val title: String?, val data: List<CheckoutProductItemModel>) :
        CheckoutDetailsItemModel(CheckoutDetailsType.CHECKOUT_ITEMS, title, icon)

    @JsonClass(generateAdapter = true)
    data class CheckoutAdditionalDataSectionModel(override val icon: String?, override val title: String?, val data: List<CheckoutAdditionalDataItemModel>) :
        CheckoutDetailsItemModel(CheckoutDetailsType.PAYMENT_DETAILS, title, icon)

    @JsonClass(generateAdapter = true)
    data class CheckoutInfoSectionModel(override val icon: String?, override val title: String?, val data: List<CheckoutInfoItemModel>) :
        CheckoutDetailsItemModel(CheckoutDetailsType.INFO_SECTION, title, icon)

}
