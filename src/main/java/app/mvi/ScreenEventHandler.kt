/*
 * Handles identified screen events against a model within a coroutine scope.
 */
package app.mvi

import app.ui.action2.IdentifiedAction
import kotlinx.coroutines.CoroutineScope

interface ScreenEventHandler<in D : ScreenModel<*, *, *, *>, in E : IdentifiedAction> {

    fun handle(scope: CoroutineScope, model: D, event: E)
}
