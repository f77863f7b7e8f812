/*
 * Fixed-id Action whose data-class equality compares only the checked flag.
 */
package app.ui.action2

data class ActionPermissionsChecked(val isPermissionsChecked: Boolean) : Action("ActionPermissionsChecked")
