package app.mvi

import app.ui.action2.IdentifiedAction

interface ScreenReducer<E : IdentifiedAction> {
    /**
     * Maps an action to another action of the same type E, or to null when it was consumed.
     */
    fun reduce(action: E): E?
}
