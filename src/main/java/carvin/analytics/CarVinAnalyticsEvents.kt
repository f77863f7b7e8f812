package carvin.analytics

/** The VIN checker was opened (its providers are being fetched). */
fun CarVinAnalyticsHolder.registerVinServiceTapped() = analyticsReporter.trackEvent("vin_service_tapped")
