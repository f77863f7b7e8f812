/*
 * Holds one station as read from JSON, with all four keys using the property names unchanged.
 */
package ge.tnet.superapp.features.railway.api.model.stations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationAPIModel(
    val id: String,
    val number: Int,
    val name: String,
    val filterCode: Int,
)
