/*
 * Parcelable UI state for one reservation time slot: its time label, whether it can be booked, and
 * whether it is selected.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReservationTimeSlotStateModel(
    val time: String,
    val available: Boolean,
    val selected: Boolean
) : Parcelable
