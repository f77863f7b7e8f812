package app.proceed

import app.ui.action2.Action

/**
 * Defines the Proceed action, passing that name to Action; isAddCard defaults to false.
 */
internal sealed class ProceedState : Action("Proceed") {
    data class Proceed(val isAddCard: Boolean = false) : ProceedState()
}
