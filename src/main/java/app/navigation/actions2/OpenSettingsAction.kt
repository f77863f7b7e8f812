/*
 * Defines a singleton action with the id "OpenSettingsActivity" that carries no data.
 */
package app.navigation.actions2

import app.ui.action2.Action

object OpenSettingsAction : Action("OpenSettingsActivity")
