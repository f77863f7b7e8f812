/*
 * Lists the card-processing contexts as an enum that, through @Parcelize, can be written into a
 * Parcel or Bundle and passed between Android components.
 */
package ge.tnet.superapp.core.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class CardProcessingType :
    Parcelable {
    PAYMENT,
    PRODUCTS,
    MYSTERY_BOX,
    REGISTRATION,
    PAYMENTS,
    ADD_CARD_FOR_PAYMENTS,
    TEMPLATE,
    ADD_CARD_FOR_TEMPLATE,
    GROUP,
    ADD_CARD_FOR_GROUP,
    GROUPS_AND_TEMPLATES,
    ADD_CARD_FOR_GROUPS_AND_TEMPLATES,
    CAR_TEMPLATE,
    ADD_CARD_FROM_CAR_TEMPLATE,
    ADD_CARD_FOR_CHECKOUT,
    CART,
    VIN_CODE,
    QUEUE_RESERVATION,
    TICKET,
    RAILWAY
}
