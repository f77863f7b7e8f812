/*
 * Holds the per-vehicle display state for a penalty entry.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model

import app.payment.model.PaymentCategory

import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.CarPenaltyMediaItem

/**
 * amount, lastDiscountDescription and mediaItems may be null; isChildContentCollapsed defaults to
 * false when a caller omits it.
 */
data class VehicleStateModel(
    val id: String,
    val penaltyNumber: String,
    val amount: String?,
    val paymentType: PaymentCategory,
    val lastDiscountDescription: String?,
    val lastPayDate: String,
    val isPending: Boolean,
    val isSelected: Boolean,
    val isChildContentCollapsed: Boolean = false,
    val mediaItems: List<CarPenaltyMediaItem>?,
)
