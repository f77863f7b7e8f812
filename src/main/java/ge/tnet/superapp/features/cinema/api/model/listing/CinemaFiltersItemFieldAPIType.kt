/*
 * Maps the lowercase JSON strings movie_type, cinema, language, dimension and period to enum
 * constants through their @Json names.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CinemaFiltersItemFieldAPIType {
    @Json(name = "movie_type")
    MOVIE_TYPE,

    @Json(name = "cinema")
    CINEMA,

    @Json(name = "language")
    LANGUAGE,

    @Json(name = "dimension")
    DIMENSION,

    @Json(name = "period")
    PERIOD,
}
