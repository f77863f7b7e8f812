/*
 * A WebChromeClient that adds nothing to the platform's default behaviour.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.ui

import android.webkit.WebChromeClient

class PromotionalChromeClient : WebChromeClient()
