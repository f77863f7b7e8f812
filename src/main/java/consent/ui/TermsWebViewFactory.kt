/*
 * Creates the WebView for the consent page with JavaScript and DOM storage on and file and content
 * access off, then adds two bridges and loads the HTML from state. Messages from the page's tos
 * bridge become ConsentUrlClicked, and messages from its Android bridge become HandleEvent. Both
 * go out through the dispatcher.
 */
package consent.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import app.ui.action2.ActionDispatcher
import consent.event.ConsentEvent

class TermsWebViewFactory(private val logger: ActionDispatcher, private val state: ConsentUiState) : Function1<Context, WebView> {

    override fun invoke(context: Context): WebView = WebView(context).apply {

        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = false
            allowFileAccess = false
            mixedContentMode = 1
            setGeolocationEnabled(false)
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        webViewClient = TermsWebViewClient()
        // Page script reaches this bridge as tos.dispatch(url).
        addJavascriptInterface(
            JsBridge { url ->
                logger.dispatch(
                    action = ConsentEvent.ConsentUrlClicked(url)
                )
            },
            "tos"
        )

        addJavascriptInterface(
            JsBridge { url ->

                logger.dispatch(
                    action = ConsentEvent.HandleEvent(url)
                )

            },
            "Android"
        )

        webChromeClient = TermsWebChromeClient()
        // Loads the HTML string from state directly. The bridges above are added before this call
        // so that the loaded page can see them.
        loadDataWithBaseURL(null, state.consentContentData, "text/html", "utf-8", null)
    }
}
