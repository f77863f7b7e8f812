package app.reservation.selection

import app.reservation.days.ReservationTimeItem
import app.selecttime.coroutines.findSelectedTime
import app.ui.reservation.SelectTimeScreenState

/**
 * The slot chosen on the time screen; the reservation can be made only while there is one.
 */
fun SelectTimeScreenState.selectedSlot(): ReservationTimeItem? = findSelectedTime(this)
