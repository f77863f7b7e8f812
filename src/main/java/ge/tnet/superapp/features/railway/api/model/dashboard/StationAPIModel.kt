/*
 * Describes one station: a string id and name plus an integer number and filterCode.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationAPIModel(
    val id: String,
    val number: Int,
    val name: String,
    val filterCode: Int
)
