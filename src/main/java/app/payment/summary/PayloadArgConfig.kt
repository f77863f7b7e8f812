/*
 * Sets a navigation argument to the non-nullable payload nav type, which carries
 * PaymentSummaryOptionsPayload.
 */
package app.payment.summary

import androidx.navigation.NavArgumentBuilder

internal object PayloadArgConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = PaymentSummaryNavTypes.payloadNavType
        p1.nullable = false
    }
}
