package app.ui.action2

/** A button's label, enabled flag and the action it dispatches; the name screens use for ActionCommand. */
typealias CommandAction = ActionCommand
