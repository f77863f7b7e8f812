/*
 * Holds dashboard sections in memory with a five-minute freshness window. getSections returns the
 * list only when timestamp is set and lies within maxAge of now, and otherwise returns an empty
 * list. Callers set timestamp and fill cachedSections themselves.
 */
package dashboard

import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DashboardLocalDataSource {

    val maxAge: Long = TimeUnit.MINUTES.toMillis(5)
    var timestamp: Date? = null
    val cachedSections = mutableListOf<IDashboardSectionStateModel>()

    fun getSections(): List<IDashboardSectionStateModel> {
        val timeStamp = timestamp
        if (timeStamp == null) {
            val logger = Timber.Forest
            logger.tag("DashboardLocalDataSource")
            logger.e("TimeStamp is null")
            return emptyList()
        }

        // The gap is measured both ways, so a timestamp more than five minutes ahead also expires.
        // For example, one stored six minutes ago gives 360000 ms, which is over the 300000 ms
        // limit.
        val dur = abs(timeStamp.time - Date().time)

        return when {
            dur > maxAge -> {
                val logger = Timber.Forest
                logger.tag("DashboardLocalDataSource")
                logger.e("Duration is off limit. Dur: [${dur}ms]. Limit [${maxAge}ms]")

                // Expiry clears the list and resets timestamp, so later calls take the null branch
                // until the cache is filled again.
                cachedSections.clear()
                timestamp = null
                emptyList()
            }
            else -> {
                val logger = Timber.Forest
                logger.tag("DashboardLocalDataSource")
                logger.d("Returning ${cachedSections.size} cached filtersSectionModels")

                // This returns the mutable list itself, so later changes to it show through to the
                // caller.
                cachedSections
            }
        }
    }
}
