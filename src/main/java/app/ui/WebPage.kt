/*
 * Hosts a web view inside a full-size, vertically scrolling column. The view factory and the
 * URL-loading update are remembered against their inputs, so recomposition passes the same objects
 * unless those inputs change.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebPage(
    modifier: Modifier = Modifier,
    onPageReady: () -> Unit,
    url: String,
    enabled: Boolean = false,
) {
    val scrollState = rememberScrollState()
    Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
        // Rebuilt only when onPageReady or enabled changes.
        val factory = remember(onPageReady, enabled) { WebViewFactory(onPageReady, enabled) }
        val update = remember(url) { LoadUrlLambda(url) }
        // The caller's modifier goes on the web view, not on the scrolling column.
        AndroidView(factory = factory, modifier = modifier, update = update)
    }
}
