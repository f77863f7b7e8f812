/*
 * Sets a navigation argument to the non-nullable images nav type defined in
 * PaymentSummaryNavTypes.
 */
package app.payment.summary

import androidx.navigation.NavArgumentBuilder

internal object ImagesArgConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = PaymentSummaryNavTypes.imagesNavType
        p1.nullable = false
    }
}
