/*
 * Flattens every value of every reservation detail in the screen state into a single map keyed by
 * lowercase field names. Most value kinds contribute one entry, while select values for
 * manufacturer, model and saved car template each contribute an id entry and a value entry.
 */
package app.reservation2

import app.reservation.mappers.toStateValue
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueDataKeyType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel
import reservationdetails.ReservationDetailsScreenState

fun ReservationDetailsScreenState.toValueMap(): Map<String, Any> {
    return reservationDetails.flatMap {
        it.values
    }.flatMap {
        // This when is an expression, so it must cover every value subtype and yield a list of
        // pairs for each element; if two elements produce the same key, toMap keeps the later one.
        when (it) {
            is ReservationDetailsValueStateModel.InputReservationDetail -> listOf(it.dataKey.name.lowercase() to it.toStateValue())
            is ReservationDetailsValueStateModel.SelectReservationDetail -> {
                when (it.dataKey) {
                    // A MANUFACTURER select produces "manufacturer_id" with its valueId, or an
                    // empty string when that is null, plus "manufacturer_value" with its state
                    // value; MODEL and SAVED_CAR_TEMPLATE follow the same pattern.
                    ReservationDetailsValueDataKeyType.MANUFACTURER -> listOf(
                        "MANUFACTURER_ID".lowercase() to (it.valueId ?: ""),
                        "MANUFACTURER_VALUE".lowercase() to it.toStateValue(),
                    )

                    ReservationDetailsValueDataKeyType.MODEL -> listOf(
                        "MODEL_ID".lowercase() to (it.valueId ?: ""),
                        "MODEL_VALUE".lowercase() to it.toStateValue(),
                    )

                    ReservationDetailsValueDataKeyType.SAVED_CAR_TEMPLATE -> listOf(
                        "SAVED_CAR_TEMPLATE_ID".lowercase() to (it.valueId ?: ""),
                        "SAVED_CAR_TEMPLATE_VALUE".lowercase() to it.toStateValue(),
                    )

                    else -> listOf(it.dataKey.name.lowercase() to it.toStateValue())
                }
            }

            is ReservationDetailsValueStateModel.SwitchReservationDetail -> listOf(it.dataKey.name.lowercase() to it.toStateValue())
            is ReservationDetailsValueStateModel.RadioReservationDetail -> listOf(it.dataKey.name.lowercase() to it.toStateValue())
            is ReservationDetailsValueStateModel.CheckboxReservationDetail -> listOf(it.dataKey.name.lowercase() to it.toStateValue())
            is ReservationDetailsValueStateModel.InfoReservationDetail -> listOf(it.dataKey.name.lowercase() to it.toStateValue())
        }
    }.toMap()
}
