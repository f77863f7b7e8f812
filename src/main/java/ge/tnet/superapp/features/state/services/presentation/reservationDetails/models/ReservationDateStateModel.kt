/*
 * Describes a date entry as its full date string plus a separate number, number colour, month and
 * day, and is Parcelable so it can pass through Bundles.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReservationDateStateModel(
    val fullDate: String,
    val num: String,
    val numColor: String,
    val month: String,
    val day: String
) : Parcelable
