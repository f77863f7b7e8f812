package ge.tnet.superapp.features.cinema.common.model.seatSeletion

import com.squareup.moshi.JsonClass

/**
 * The "EventData" object of a finishReservation event. The tree names none of its fields and the
 * app reads none, so it only marks that the payload came as an object.
 */
@JsonClass(generateAdapter = true)
class FinishReservationEventDataModel
