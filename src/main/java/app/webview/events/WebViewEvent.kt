/*
 * Closed set of web view actions, each a singleton that carries a fixed action id string.
 */
package app.webview.events

import app.ui.action2.Action

sealed class WebViewEvent(id: String) : Action(id) {
    object RequestUrlEvent : WebViewEvent("RequestUrl")

    object PageReadyEvent : WebViewEvent("PageIsReady")

    object PaymentSuccessfulEvent : WebViewEvent("PaymentSuccessful")
}
