/*
 * Captures the reservation times model type so Gson can deserialize it with its generic type
 * intact.
 */
package app.reservation.time

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimesStateModel

class ReservationTimesTypeToken : TypeToken<ReservationTimesStateModel>()
