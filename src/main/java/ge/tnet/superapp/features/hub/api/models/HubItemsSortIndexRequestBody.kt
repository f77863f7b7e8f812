/*
 * Request body carrying a list of section strings, serialized through Moshi.
 */
package ge.tnet.superapp.features.hub.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HubItemsSortIndexRequestBody(
    val sections: List<String>,
)
