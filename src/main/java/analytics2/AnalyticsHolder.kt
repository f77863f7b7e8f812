/*
 * Holds one AnalyticsReporter as a single value that can be passed around.
 */
package analytics2

import analytics.AnalyticsReporter

class AnalyticsHolder(val analyticsReporter: AnalyticsReporter)
