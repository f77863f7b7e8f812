/*
 * Immutable state for a filters section that groups filter groups under an optional title.
 */
package ge.tnet.superapp.features.cinema.common.model.listing

internal data class CinemaFiltersSectionStateModel(
    val id: String,
    val shouldRefresh: Boolean,
    val title: String?,
    val items: List<CinemaFiltersSectionItemStateModel>
)
