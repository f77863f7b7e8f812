/*
 * Passenger details: saved passenger templates plus the counts of passengers and of teens, read
 * from snake_case keys.
 */
package ge.tnet.superapp.features.railway.api.model.passengerDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassengerDetailsAPIModel(
    val templates: List<PassengerTemplateAPIModel>,
    @Json(name = "passengers_amount") val passengersAmount: Int,
    @Json(name = "teen_amount") val teenAmount: Int
)
