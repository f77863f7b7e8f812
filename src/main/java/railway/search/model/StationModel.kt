/*
 * Pairs an optional selected station with the list of popular stations.
 */
package railway.search.model

data class StationModel(
    val selected: StationItemModel?,
    val popular: List<StationItemModel>
)
