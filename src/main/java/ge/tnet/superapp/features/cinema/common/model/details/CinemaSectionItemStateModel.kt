/*
 * Bundles one cinema item's id with its summary and poster models.
 */
package ge.tnet.superapp.features.cinema.common.model.details

data class CinemaSectionItemStateModel(
    val id: String,
    val summary: CinemaSectionItemSummaryStateModel,
    val poster: CinemaSectionItemPosterStateModel,
)
