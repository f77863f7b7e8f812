/*
 * Wraps the list of station items shown in a stations section.
 */
package sections

import railway.search.model.StationItemModel

data class StationsSectionState(
    val stations: List<StationItemModel>
)
