/*
 * Defines the single event, GetCalendarEvent, with the id "GetCalendar".
 */
package ge.tnet.superapp.features.railway.calendar.codegen

import app.ui.action2.IdentifiedAction

sealed class CalendarEvent : IdentifiedAction("GetCalendar") {
    data object GetCalendarEvent : CalendarEvent()
}
