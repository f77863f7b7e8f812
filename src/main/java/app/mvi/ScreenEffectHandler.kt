/*
 * Handles a screen's side-effect actions within the given coroutine scope.
 */
package app.mvi

import app.ui.action2.Action
import kotlinx.coroutines.CoroutineScope

interface ScreenEffectHandler<in D : ScreenModel<*, *, *, *>, in A : Action> {

    fun handle(scope: CoroutineScope, model: D, action: A)
}
