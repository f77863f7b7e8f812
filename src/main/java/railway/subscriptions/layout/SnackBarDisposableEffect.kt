/*
 * DisposableEffect body that registers a snack-bar interceptor on the ActionDispatcher when the
 * effect starts and returns a SnackBarDisposableHandle, which removes that same interceptor by its
 * id when the effect is disposed.
 */
package railway.subscriptions.layout

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.railway.subscriptions.ui.SnackBarContentInterceptor

private class SnackBarDisposableEffect(
    private val queue: ActionDispatcher,
    private val message: SnackBarContentInterceptor
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        queue.addInterceptor(message)
        return SnackBarDisposableHandle(queue, message)
    }
}
