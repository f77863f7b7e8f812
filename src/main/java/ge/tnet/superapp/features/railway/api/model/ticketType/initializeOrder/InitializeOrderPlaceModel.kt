/*
 * Holds the order data for one place of a journey (passenger counts, carriage class and rank,
 * train identifiers, dates, and departure and arrival values), with each property mapped to a
 * snake_case JSON key for Moshi.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.initializeOrder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All eleven properties are non-null, so decoding fails unless every key is present and none holds
 * a JSON null.
 */
@JsonClass(generateAdapter = true)
data class InitializeOrderPlaceModel(
    @Json(name = "adult_amount") val adultAmount: Int,
    @Json(name = "teenager_amount") val teenagerAmount: Int,
    @Json(name = "carriage_class_id") val carriageClassId: Int,
    @Json(name = "carriage_class_name") val carriageClassName: String,
    @Json(name = "carriage_rank_id") val carriageRankId: Int,
    @Json(name = "train_identifier") val trainIdentifier: Int,
    @Json(name = "train_id") val trainId: String,
    @Json(name = "departure_date") val departureDate: String,
    @Json(name = "arrival_date") val arrivalDate: String,
    @Json(name = "departure") val departure: Int,
    @Json(name = "arrival") val arrival: Int
)
