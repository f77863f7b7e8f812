/*
 * Shows a promotional page in a WebView inside Compose, with a loading overlay driven by the
 * passed state. The WebView is built once and wired to the dispatcher through a client and five
 * named JavaScript bridges. It loads the state URL only when that URL's host is allowed. Back
 * presses step through page history before popping the screen. A dispatcher interceptor catches
 * messenger redirects for as long as the composable is shown.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.ui

import androidx.compose.foundation.layout.statusBarsPadding
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.viewinterop.AndroidView
import app.receipt.ui.JavascriptBridge
import config.WebViewHosts
import ge.tnet.superapp.core.ui.models.UiState
import app.navigation.compose.ExternalLinkLauncher
import app.ui.LoadingBar
import actions.Action as PromotionalWebViewAction
import promotionalstate.PromotionalWebViewState
import app.theme.sizes.SuperTheme
import java.net.URI
import java.util.UUID

@Composable
fun PromotionalWebViewScreenComponent(
    state: PromotionalWebViewState
) {
    val actionDispatcher = LocalActionDispatcher.current
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val isDark = SuperTheme.LocalIsDark.current
    // This is a plain local, so each recomposition starts it at null; the AndroidView update block
    // sets it again so the back handler reaches the live view.
    var webView: WebView? = null

    BackHandler {
        if (state.uiState != UiState.Loading) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                // Back presses during loading do nothing; with no page history left, the whole
                // screen is popped.
                actionDispatcher.dispatch(PopBackStackAction)
            }
        }
    }
    // Opens messenger redirects from the page outside the WebView
    val interceptor = remember {
        object : ActionDispatcherInterceptor {
            /**
             * This is created inside remember, so the same object and id survive recompositions
             * and the later removal matches the addition.
             */
            override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()
            override fun onAction(action: Action): Action? {
                if (action is PromotionalWebViewAction.RedirectToMessenger) {
                    ExternalLinkLauncher.openLinkPreferMessenger(context, uriHandler, action.link)
                    // Returning null consumes the redirect so no later handler sees it; every
                    // other action passes through.
                    return null
                }
                return action
            }
        }
    }
    // Keyed on Unit, so the interceptor is added once on entering composition and removed when the
    // screen leaves it.
    DisposableEffect(Unit) {
        actionDispatcher.addInterceptor(interceptor)
        onDispose {
            actionDispatcher.removeInterceptor(interceptor)
        }
    }

    Box(Modifier.fillMaxSize()) {

        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // The factory runs once per AndroidView, so settings, bridges and the first
                    // load happen only once; a later change to state.url does not reload the page.
                    webView = this
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // JavaScript and DOM storage stay on for the page and its bridges, while file
                    // and content access, mixed content and geolocation are off.
                    settings.allowContentAccess = false
                    settings.allowFileAccess = false
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    settings.setGeolocationEnabled(false)
                    webViewClient = PromotionalWebViewClient(actionDispatcher)
                    // Each name becomes a JavaScript object the page can call, and each handler
                    // turns the string it receives into one dispatched action.
                    addJavascriptInterface(JavascriptBridge(DismissActionHandler(actionDispatcher)), "dismiss")
                    addJavascriptInterface(JavascriptBridge(ShareActionHandler(actionDispatcher)), "share")
                    addJavascriptInterface(
                        JavascriptBridge(MessengerActionHandler(actionDispatcher)),
                        "messenger",
                    )
                    addJavascriptInterface(
                        JavascriptBridge(TosActionHandler(actionDispatcher)),
                        "tos",
                    )
                    addJavascriptInterface(
                        JavascriptBridge(ActionButtonHandler(actionDispatcher)),
                        "action_button",
                    )
                    webChromeClient = PromotionalChromeClient()
                    val isAllowedHost = try {
                        URI.create(state.url).host in WebViewHosts.allowedHosts
                    } catch (e: Exception) {
                        false
                    }

                    if (!isAllowedHost) {
                        // A disallowed URL is never loaded; the app navigates Home, popping up to
                        // and including Home.
                        actionDispatcher.dispatch(NavigateAction("Home", popUpToRoute = "Home", inclusive = true))
                    } else {
                        // For example, with the dark theme, "?theme=dark" is appended to
                        // state.url.
                        val theme = if (isDark) "DARK".lowercase() else "LIGHT".lowercase()
                        loadUrl("${state.url}?theme=$theme")
                    }
                }
            },
            update = {
                webView = it
            },
            modifier = Modifier.fillMaxSize().statusBarsPadding()
        )
        // The overlay and bar are drawn above the WebView because later Box children draw on top.
        if (state.uiState == UiState.Loading) {
            Box(
                Modifier.fillMaxSize().background(SuperTheme.LocalAppColors.current.backgrounds.overlay)
            )
            LoadingBar()
        }
    }
}
