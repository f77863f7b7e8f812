/*
 * Optional arguments for the SelvoDor screen, passed as a Parcelable through navigation. Every
 * field defaults to null, so a caller can set just subscriptionId.
 */
package app.args

import android.os.Parcelable
import app.mvi.ArgsMarker

@kotlinx.parcelize.Parcelize
data class RailwaySelvoDorArgs(
  val subscriptionId: String? = null,
  val numberOfAdults: Int? = null,
  val numberOfTeenagers: Int? = null,
  val numberOfPassengers: Int? = null,
  val departureDate: String? = null,
  val returnDate: String? = null,
  val arrivalObjectPresent: Int? = null,
  val departure: Int? = null,
  val arrival: Int? = null,
  val isForStationsTable: Int? = null,
  val disability: Int? = null,
) : ArgsMarker, Parcelable
