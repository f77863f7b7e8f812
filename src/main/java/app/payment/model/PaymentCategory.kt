/*
 * Lists payment categories; Moshi maps JSON strings to these exact constant names.
 */
package app.payment.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentCategory {
    utility_payment, penalty
}
