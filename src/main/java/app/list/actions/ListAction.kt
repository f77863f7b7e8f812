/*
 * Closed set of list-screen actions, each a singleton that passes a fixed id string to Action.
 */
package app.list.actions

import app.ui.action2.Action

sealed class ListAction protected constructor(actionId: String) : Action(actionId) {
    object PullRefreshAction : ListAction("PullRefresh")

    object LoadItemsAction : ListAction("LoadItems")

    object AlreadyFocusedAction : ListAction("AlreadyFocusedAction")
}
