/*
 * Holds the fixed JSON parts of a Google Pay request: a base object with API version 2.0, a
 * one-entry payment method list and the merchant info. The init block builds the card method from
 * the networks, auth methods and gateway parameters in PaymentConstants.
 */
package payment.googlepay

import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

/**
 * Google Pay configuration: API version, allowed payment methods and merchant info.
 */
object GooglePayConfig {

    val HUNDRED = BigDecimal(100)

    val BASE_REQUEST: JSONObject = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    val ALLOWED_PAYMENT_METHODS: JSONArray

    val MERCHANT_INFO: JSONObject

    /**
     * Runs once, when the object is first used, and assigns the two vals declared above without
     * initializers.
     */
    init {
        val tokenizationSpecification = JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put("parameters", JSONObject(PaymentConstants.GATEWAY_PARAMETERS))
        val allowedCardNetworks = JSONArray(PaymentConstants.SUPPORTED_CARD_NETWORKS)
        val allowedAuthMethods = JSONArray(PaymentConstants.SUPPORTED_AUTH_METHODS)
        val cardPaymentMethod = JSONObject()
            .put("type", "CARD")
            .put(
                "parameters",
                JSONObject()
                    .put("allowedAuthMethods", allowedAuthMethods)
                    .put("allowedCardNetworks", allowedCardNetworks)
                    .put("billingAddressRequired", true)
                    .put("billingAddressParameters", JSONObject().put("format", "FULL"))
            )
            .put("tokenizationSpecification", tokenizationSpecification)
        // A single-element array, so CARD is the only payment method offered.
        ALLOWED_PAYMENT_METHODS = JSONArray().put(cardPaymentMethod)
        MERCHANT_INFO = JSONObject().put("merchantName", "Example Merchant")
    }

}
