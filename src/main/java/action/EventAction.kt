package action

import app.ui.action2.Action

/**
 * An action a screen's actions dispatch for its own events handler: the screen's view model hands
 * each one it handles to its events (wowchy wizard and quantity selector), then passes it on.
 */
abstract class EventAction(actionId: String) : Action(actionId)
