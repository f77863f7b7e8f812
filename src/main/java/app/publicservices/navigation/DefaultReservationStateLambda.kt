/*
 * Supplies a default time-picker state factory that ignores its arguments.
 */
package app.publicservices.navigation

import app.reservation.state.TimePickerScreenState
import app.reservation.time.TimePickerScreenArgs

internal val DefaultReservationStateLambda = { _: TimePickerScreenArgs -> TimePickerScreenState() }
