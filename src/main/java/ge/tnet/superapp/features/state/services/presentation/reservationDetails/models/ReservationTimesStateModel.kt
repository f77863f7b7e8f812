/*
 * Parcelable UI state for one reservable date under an id, holding the ordered time slots offered
 * on that date.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReservationTimesStateModel(
    val id: String,
    val date: ReservationDateStateModel,
    val timeSlots: List<ReservationTimeSlotStateModel>,
) : Parcelable
