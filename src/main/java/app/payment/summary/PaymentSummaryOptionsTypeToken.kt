package app.payment.summary

import types.TypeWrapper
/**
 * Type given to Gson when parsing the payload from a route.
 */
internal class PaymentSummaryOptionsTypeToken : TypeWrapper<PaymentSummaryOptionsPayload>()
