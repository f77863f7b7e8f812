/*
 * Immutable state for one filter group: its items, display type, visibility and whether several
 * items may be selected together.
 */
package ge.tnet.superapp.features.cinema.common.model.listing

internal data class CinemaFiltersSectionItemStateModel(
    val id: String,
    val title: String,
    val itemType: CinemaFiltersSectionType,
    val hidden: Boolean,
    val items: List<FilterItemStateModel>,
    val multipleSelectionEnabled: Boolean
)
