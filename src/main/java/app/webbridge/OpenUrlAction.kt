/*
 * A Compose disposable-effect result. When it is disposed, it asks the navigator to open the
 * source's url, as read at that moment.
 */
package app.webbridge

import androidx.compose.runtime.DisposableEffectResult
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.promotional.webview.presentation.ui.`PromotionalWebViewScreenComponentKt$PromotionalWebViewScreenComponent$$inlined$addInterceptor$1`

class OpenUrlAction(
    val navigator: ActionDispatcher,
    val source: `PromotionalWebViewScreenComponentKt$PromotionalWebViewScreenComponent$$inlined$addInterceptor$1`
) : DisposableEffectResult {
    override fun dispose() {
        navigator.openUrl(source.url)
    }
}
