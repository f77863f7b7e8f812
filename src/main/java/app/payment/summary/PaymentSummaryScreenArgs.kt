/*
 * Groups the payment summary screen's arguments: title, product filter category, images, product
 * id, payment id and options payload.
 */
package app.payment.summary

import ge.tnet.superapp.core.api.model.image.ImageModel

data class PaymentSummaryScreenArgs(
    val title: String,
    val productFilterCategory: String,
    val images: ArrayList<ImageModel>,
    val productId: String,
    val paymentId: String,
    val payload: PaymentSummaryOptionsPayload,
)
