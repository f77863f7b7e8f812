/*
 * Holds an immutable id, title and description for one summary item.
 */
package ge.tnet.superapp.features.cinema.common.model.details

data class CinemaSectionItemSummaryStateModel(
    val id: String,
    val title: String,
    val description: String
)
