/*
 * Holds an event data string paired with a deep link URL string.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.models

data class WebViewActionModel(val eventData: String, val deepLinkUrl: String)
