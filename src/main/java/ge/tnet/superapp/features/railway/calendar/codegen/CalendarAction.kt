/*
 * Declares the calendar screen's actions as a sealed hierarchy of data classes, each passing a
 * fixed type string up to Action. CalendarActionDispatcher builds them from listener calls and
 * routes each one to the handler registered under its exact class.
 */
package ge.tnet.superapp.features.railway.calendar.codegen

import app.ui.action2.Action
import calendar.model.CalendarState
import calendar.model.CalendarTab

sealed class CalendarAction(type: String?) : Action(type) {
    /**
     * Built by setLoading, which passes its isLoading flag as force.
     */
    data class GetCalendarAction(
        val force : Boolean,
    ) : CalendarAction("GetCalendar")
    data class SelectDateTabAction(
        val tab : CalendarTab,
    ) : CalendarAction("SelectDateTab")
    data class SelectDateAction(
        val isInitial : Boolean,
        val isDeparture : Boolean,
        val date : String,
    ) : CalendarAction("SelectDate")
    data class SubscribeAction(
        val calendar : CalendarState,
        val isDeparture : Boolean,
        val date : String,
    ) : CalendarAction("Subscribe")
    data class ShowSnackBarAction(
        val title : String,
        val description : String,
        val type : String,
    ) : CalendarAction("ShowSnackBar")
    data class ClearDateAction(
        val tab : CalendarTab,
    ) : CalendarAction("ClearDate")
    /**
     * Unlike SubscribeAction, this carries the subscriptionId of the entry being removed.
     */
    data class UnsubscribeAction(
        val calendar : CalendarState,
        val isDeparture : Boolean,
        val date : String,
        val subscriptionId : String,
    ) : CalendarAction("Unsubscribe")
    data class ToggleNotificationAction(
        val isDeparture : Boolean,
        val date : String,
        val subscriptionId : String,
    ) : CalendarAction("ToggleNotification")
}
