/*
 * Gives Gson the PaymentSummaryOptionsPayload type for parsing the payload argument from JSON.
 */
package app.payment.summary

import com.google.gson.reflect.TypeToken
internal class PaymentSummaryOptionsTypeToken : TypeToken<PaymentSummaryOptionsPayload>()
