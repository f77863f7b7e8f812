/*
 * Shows the account-removal web page and routes its JavaScript calls into app actions. The view
 * model's uiState drives the screen: a loading bar appears while loading, and a full-screen
 * WebView appears once a url is present. The WebView registers three named JavaScript objects.
 * Each one is a RemoveAccountBridge around a handler that dispatches one ModalAction through the
 * current dispatcher.
 */
package remove.account.webview

import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.action2.LocalDispatcher
import app.ui.LoadingBar
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.removeAccount.vm.RemoveAccountViewModel

@Composable
fun Content(
    model: RemoveAccountViewModel = hiltViewModel(),
) {
    val state by model.uiState.collectAsState()
    val dispatcher = LocalDispatcher.current
    // Back presses are swallowed while this screen is shown
    BackHandler(onBack = {})
    // The loading bar is not exclusive with the page, so both can show while a url is set and
    // loading continues.
    if (state.loading == UiState.Loading) {
        LoadingBar()
    }

    state.url?.let { url ->
        Column(modifier = Modifier.fillMaxSize()) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // JavaScript must be enabled, or the page could not call the registered
                        // interfaces.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webViewClient = RemoveAccountWebViewClient()
                        // Each name becomes a global object in the page, and calling its dispatch
                        // method fires the matching handler.
                        addJavascriptInterface(
                            RemoveAccountBridge(DeactivationSuccessHandler(dispatcher)),
                            "deactivationSuccess"
                        )
                        addJavascriptInterface(
                            RemoveAccountBridge(CloseModalHandler(dispatcher)),
                            "closeModal"
                        )
                        addJavascriptInterface(
                            RemoveAccountBridge(FinishDeactivationHandler(dispatcher)),
                            "finishDeactivation"
                        )
                        webChromeClient = RemoveAccountChromeClient()
                    }
                },
                update = { webView ->
                    webView.loadUrl(url)
                }
            )
        }
    }
}
