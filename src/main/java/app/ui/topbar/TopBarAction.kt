package app.ui.topbar

import app.ui.action2.Action

/** The screen's main button (the manage-template screen's create, save or pay). */
sealed class TopBarAction(actionId: String) : Action(actionId) {
    object ActionButtonClicked : TopBarAction("ActionButtonClicked")
}
