/*
 * Navigation argument setup: reservation day type, with null values not allowed.
 */
package app.reservation.time

import androidx.navigation.NavArgumentBuilder

val reservationDayNavArgumentConfig = fun NavArgumentBuilder.() {
    type = TimePickerNavTypes.reservationDayNavType
    nullable = false
}
