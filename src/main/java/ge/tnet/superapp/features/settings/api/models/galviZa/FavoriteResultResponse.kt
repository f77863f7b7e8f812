/*
 * Single boolean "result" response; the addresses package declares a same-named class.
 */
package ge.tnet.superapp.features.settings.api.models.galviZa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteResultResponse(val result: Boolean)
