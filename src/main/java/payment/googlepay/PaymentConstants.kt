/*
 * Lists the card networks, auth methods and gateway parameters that GooglePayConfig copies into
 * its card payment method.
 */
package payment.googlepay

internal object PaymentConstants {
    val SUPPORTED_CARD_NETWORKS = listOf("MASTERCARD", "VISA")
    
    val SUPPORTED_AUTH_METHODS = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
    
    val GATEWAY_PARAMETERS = mapOf(
        "gateway" to "fondyeu",
        "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID"
    )
}
