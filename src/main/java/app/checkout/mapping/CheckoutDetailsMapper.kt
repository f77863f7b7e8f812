/*
 * Turns a checkout details response into UI state lists: product cards, grouped information inputs
 * and additional data sections, plus a Google Pay check on the payload. Each mapper picks its
 * sections out of the mixed response item list by subtype, and the information mapper hands single
 * items to CheckoutInputStateMapper. The methods share no state and can be called in any order.
 */
package app.checkout.mapping

import badge.BadgeComponentConfiguration
import checkout3.CheckoutDetailItemModel
import checkout3.CheckoutDetailsComponentStateModel
import checkout5.CheckoutProductComponentStateModel
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputStateModel
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputType
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import ge.tnet.superapp.features.checkout.api.models.PaymentOptionType
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutDetailsItemModel
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutDetailsResponse

internal object CheckoutDetailsMapper {

    fun toProductItems(response: CheckoutDetailsResponse): List<CheckoutProductComponentStateModel> {
        // Only the first product section is used and any later ones are ignored; no section or
        // null data yields an empty list.
        val productSection = response.items.filterIsInstance<CheckoutDetailsItemModel.CheckoutProductItemsSectionModel>()
            .firstOrNull()
        val products = productSection?.data ?: return emptyList()
        return products.map { item ->
            val badges = item.badges.orEmpty().map {
                BadgeComponentConfiguration(
                    title = it.title,
                    imageUrl = it.image?.url,
                    backgroundColors = it.backgroundColor?.let { color ->
                        listOf(
                            ItemThemeParameterModel(
                                type = null,
                                value = color
                            )
                        )
                    },
                )
            }
            CheckoutProductComponentStateModel(
                id = item.id,
                title = item.title,
                subtitle = item.description,
                price = item.price,
                imageUrl = item.media?.firstOrNull()?.url ?: "",
                itemCount = item.quantity,
                badges = badges
            )
        }
    }

    fun toInformationSections(
        response: CheckoutDetailsResponse,
        defaultIsLoading: Boolean
    ): List<List<CheckoutInputStateModel>> {
        val section = response.items.filterIsInstance<CheckoutDetailsItemModel.CheckoutInformationSectionModel>()
            .firstOrNull()
        val items = section?.data ?: return emptyList()
        // Each information item becomes a group of inputs; other types become empty groups that
        // the final filter drops, so a shipping date picker appears only inside the address group,
        // e.g. items [CARD_PICKER, SHIPPING_ADDRESS_PICKER, SHIPPING_DATE_PICKER] give [[card],
        // [address, date]].
        return items.map { item ->
            when (item.type) {
                CheckoutInputType.CARD_PICKER -> {
                    listOf(
                        CheckoutInputStateMapper.toInputState(
                            item,
                            defaultIsLoading = defaultIsLoading
                        )
                    )
                }

                CheckoutInputType.SHIPPING_ADDRESS_PICKER -> {
                    listOf(
                        CheckoutInputStateMapper.toInputState(
                            item,
                            defaultIsLoading = defaultIsLoading
                        ),
                        CheckoutInputStateMapper.toInputState(
                            items.first { it.type == CheckoutInputType.SHIPPING_DATE_PICKER },
                            defaultIsLoading = defaultIsLoading
                        ),
                    )
                }

                CheckoutInputType.RECEIVER_INFO_PICKER -> {
                    listOf(
                        CheckoutInputStateMapper.toInputState(
                            item,
                            defaultIsLoading = defaultIsLoading
                        )
                    )
                }

                else -> emptyList()
            }
        }.filter { it.isNotEmpty() }
    }

    fun toAdditionalDataSections(response: CheckoutDetailsResponse): List<CheckoutDetailsComponentStateModel> {
        // Every additional data section is mapped, in response order, not just the first; a null
        // title becomes an empty string.
        val sections = response.items.filterIsInstance<CheckoutDetailsItemModel.CheckoutAdditionalDataSectionModel>()
        return sections.map { item ->
            CheckoutDetailsComponentStateModel(
                icon = item.icon,
                title = item.title ?: "",
                detailItems = item.data.map { details ->
                    CheckoutDetailItemModel(
                        title = details.title,
                        value = details.value,
                    )
                },
            )
        }
    }

    fun hasGooglePay(response: CheckoutDetailsResponse): Boolean {
        // True only when a PAYMENT_TYPE entry exists and its value equals either Google Pay option
        // identifier; only the first matching entry is checked.
        val paymentType = response.payload.find { it.key == CheckoutPayLoadType.PAYMENT_TYPE }
        return paymentType != null && (
            paymentType.value == PaymentOptionType.NATIVE_GOOGLE_PAY.identifier ||
                paymentType.value == PaymentOptionType.OLD_GOOGLE_PAY.identifier
            )
    }
}
