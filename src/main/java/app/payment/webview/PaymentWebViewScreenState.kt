/*
 * Holds the payment web view screen's state, which defaults to OK with no URL.
 */
package app.payment.webview

import ge.tnet.superapp.core.ui.models.UiState

data class PaymentWebViewScreenState(
    val uiState: UiState = UiState.OK,
    val url: String? = null
)
