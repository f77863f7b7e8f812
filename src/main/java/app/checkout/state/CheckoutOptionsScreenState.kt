/*
 * Groups the checkout options screen's load status, identifiers, option rows, totals and follow-up
 * action into one immutable value that is replaced as a whole.
 */
package app.checkout.state

import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutNextActionTypes
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutOptionsModel
import ge.tnet.superapp.features.payment.presentation.checkoutOptions.model.CheckoutOptionsSumModel

/**
 * As a data class, equality compares all nine fields, and a change is made by copying with the
 * altered field.
 */
data class CheckoutOptionsScreenState(
    val state: UiState,
    val paymentId: String,
    val productIds: List<String>,
    val title: String,
    val productFilterCategory: String,
    val items: List<CheckoutOptionsModel>,
    val checkoutOptionsSumModel: CheckoutOptionsSumModel,
    val nextAction: CheckoutNextActionTypes,
    val cardProcessingType: CardProcessingType,
)
