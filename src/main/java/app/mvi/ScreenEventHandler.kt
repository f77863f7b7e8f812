package app.mvi

import app.ui.action2.IdentifiedAction
import kotlinx.coroutines.CoroutineScope

interface ScreenEventHandler<D : ScreenModel<*, *, *, *>, E : IdentifiedAction> {

    /**
     * Same as effect handling, but restricted to identified actions.
     */
    fun handle(scope: CoroutineScope, model: D, event: E)
}
