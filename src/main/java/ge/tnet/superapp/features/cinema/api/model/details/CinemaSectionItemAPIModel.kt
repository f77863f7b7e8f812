package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonClass

/**
 * The cinema section's film: its summary and its poster, as the state twin
 * CinemaSectionItemStateModel holds them.
 */
@JsonClass(generateAdapter = true)
internal data class CinemaSectionItemAPIModel(
    val id: String,
    val summary: CinemaSectionItemSummaryAPIModel,
    val poster: CinemaSectionItemPosterAPIModel,
)
