/*
 * Sends one analytics event for each reported payment status, with the status enum name lowercased
 * as its single property.
 */
package app.jalsarix

import analytics.AnalyticsReporter
import ge.tnet.superapp.features.payment.models.get.status.PaymentStatusType

class PaymentResultReporter(
    private val analyticsReporter: AnalyticsReporter
) {
    fun reportPaymentStatus(status: PaymentStatusType) {
        // Kotlin's lowercase() uses the root locale, so the value does not change with device
        // language.
        analyticsReporter.trackEvent(
            EVENT_NAME,
            mapOf(PROPERTY_STATUS to status.name.lowercase())
        )
    }

    private companion object {
        const val EVENT_NAME = "checkout: payment result"
        const val PROPERTY_STATUS = "status"
    }
}
