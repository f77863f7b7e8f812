/*
 * Pairs a label and enabled flag with the Action it carries.
 */
package app.ui.action2

data class ActionCommand(val label: String, val enabled: Boolean, val action: Action)
