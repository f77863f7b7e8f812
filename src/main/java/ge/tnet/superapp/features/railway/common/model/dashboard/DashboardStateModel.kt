/*
 * Dashboard state: one search section followed by a list of sections.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class DashboardStateModel(
    val searchSection: SearchSectionStateModel,
    val sections: List<SectionStateModel>,
)
