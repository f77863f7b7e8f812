/*
 * Parcelable screen arguments holding optional station ids and a date. The no-argument constructor
 * sets all three to null.
 */
package app.args

import android.os.Parcelable
import app.mvi.ArgsMarker

@kotlinx.parcelize.Parcelize
data class RailwaySubscriptionArgs(
  val fromStation: Int?,
  val toStation: Int?,
  val date: String?,
) : ArgsMarker, Parcelable {
  constructor() : this(
    fromStation = null,
    toStation = null,
    date = null,
  )
}
