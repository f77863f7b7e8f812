/*
 * Holds the state for a payment's status: the payment id and status are required, while receipts,
 * info and railway subscriptions are optional.
 */
package ge.tnet.superapp.features.payment.presentation.paymentStatus.models

import ge.tnet.superapp.features.payment.models.get.status.PaymentReceiptModel
import ge.tnet.superapp.features.payment.models.get.status.PaymentStatusType
import payment.railway.RailwaySubscriptions

/**
 * Receipts default to an empty list and info and railwaySubscriptions default to null, so an id
 * and a status alone build a valid instance.
 */
data class PaymentStatusStateModel(
    val paymentId: String,
    val status: PaymentStatusType,
    val receipts: List<PaymentReceiptModel> = emptyList(),
    val info: PaymentInfoStateModel? = null,
    val railwaySubscriptions: RailwaySubscriptions? = null
)
