/*
 * Effect body that registers the interceptor with the dispatcher and returns an
 * InterceptorDisposable holding the same dispatcher and interceptor. Because of this, disposal
 * removes exactly the interceptor that was added here.
 */
package app.lifecycle2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.ui.BodyContentInterceptor

class InterceptorEffect(
    val actionDispatcher: ActionDispatcher,
    val interceptor: BodyContentInterceptor
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        actionDispatcher.addInterceptor(interceptor)
        return InterceptorDisposable(actionDispatcher, interceptor)
    }
}
