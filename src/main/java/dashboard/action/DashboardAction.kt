/*
 * Sealed dashboard actions whose id is the name handed to Action. The two cases carry a callTime
 * and a time for a sections fetch, and their toString labels differ from those names.
 */
package dashboard.action

import app.ui.action2.Action

sealed class DashboardAction(val name: String) : Action(name) {
    override val id: String
        get() = name
    data class SectionsFetchCalled(val callTime: Long) : DashboardAction("EnrichSectionAPICalled") {
        override fun toString(): String = "SectionsFetchAPICalled(callTime=$callTime)"
    }
    data class SectionsFetchFinished(val time: Long) : DashboardAction("DashboardBenchmarkAction") {
        override fun toString(): String = "SectionsFetchAPICallFinished(time=$time)"
    }
}
