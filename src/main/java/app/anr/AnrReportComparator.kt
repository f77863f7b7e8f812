/*
 * Sorts descending by timestamp.
 */
package app.anr

import app.reports.AnrReport

/** Newest ANR reports first. */
class AnrReportComparator : Comparator<AnrReport> {
    /**
     * A missing timestamp counts as 0, so that report sorts last.
     */
    override fun compare(a: AnrReport, b: AnrReport): Int =
        (b.timestamp ?: 0L).compareTo(a.timestamp ?: 0L)
}
