package sorting

import reportdata.ReportData

/**
 * Orders crash reports by time: with [order] 1 the newest come first, with -1 the oldest.
 */
class ReportComparator(private val order: Int) : Comparator<ReportData> {
    override fun compare(a: ReportData, b: ReportData): Int =
        order * (b.timestamp ?: 0L).compareTo(a.timestamp ?: 0L)
}
