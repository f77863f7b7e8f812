/*
 * Holds an immutable snapshot of payment finalisation screen state; every field has a default, so
 * the no-argument instance is an OK state with empty strings and zero amount.
 */
package app.payment.finalise

import ge.tnet.superapp.core.ui.models.UiState

data class FinalisePaymentScreenState(
    val state: UiState = UiState.OK,
    val title: String = "",
    val serviceId: String = "",
    val requestId: String = "",
    val step: String = "",
    val amount: Double = 0.0,
    val bankingCardId: String? = null,
    val bankingCardLabel: String? = null,
    val bankingCardIcon: String? = null,
    val isValidToProceed: Boolean = false,
    val commission: String = "",
    val fullAmount: String = "0.00",
)
