/*
 * Wraps an AnalyticsReporter in a holder that exposes it as a public property.
 */
package carvin.analytics

import analytics.AnalyticsReporter

class CarVinAnalyticsHolder(val analyticsReporter: AnalyticsReporter)
