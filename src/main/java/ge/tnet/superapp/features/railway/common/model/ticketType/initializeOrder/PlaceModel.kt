/*
 * Carries passenger counts, carriage class and rank, train and route data as plain values.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType.initializeOrder

/**
 * Unlike the schedule model, trainIdentifier is an Int here, and dates stay as Strings.
 */
data class PlaceModel(
    val adultAmount: Int,
    val teenagerAmount: Int,
    val carriageClassId: Int,
    val carriageClassName: String,
    val carriageRankId: Int,
    val trainIdentifier: Int,
    val trainId: String,
    val departureDate: String,
    val arrivalDate: String,
    val departure: Int,
    val arrival: Int,
)
