/*
 * Defines a parameterless action named ClearNavigationNotifications, held as one shared singleton
 * instance.
 */
package app.navigation.actions3

import app.ui.action2.Action

internal object ClearNavigationNotificationsAction : Action("ClearNavigationNotifications")
