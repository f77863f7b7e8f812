/*
 * Presentation-layer opening modes that mirror the API enum's two constants, without JSON names.
 */
package ge.tnet.superapp.features.payment.presentation.paymentStatus.models

enum class UrlObjectType {
    BROWSER,
    WEBVIEW,
}
