/*
 * Defines the closed set of app events; each is a data class that carries its payload and passes a
 * fixed name string up to Action.
 */
package app.events

import app.ui.action2.Action

sealed class AppEvent(name: String) : Action(name) {
    data class UrlSubmitted(val url: String) : AppEvent("UrlSubmitted")

    data class HandleAndroidEvents(val data: String) : AppEvent("HandleAndroidEvents")

    data class ShowLogsHistory(val show: Boolean) : AppEvent("ShowLogsHistory")

    data class HandleConsoleError(val data: String?) : AppEvent("HandleConsoleError")

    data class CustomEventNameSubmit(val eventName: String) : AppEvent("CustomEventNameSubmit")
}
