package app.ui.action2

/** A button given as data (label, enabled flag, action): the name error states and bars use for ActionCommand. */
typealias ActionButton = ActionCommand

/** The same button data under the name the bottom bars' callers use. */
typealias ActionButtonModel = ActionCommand

/** The same button data under the name the settings screens use. */
typealias ButtonAction = ActionCommand
