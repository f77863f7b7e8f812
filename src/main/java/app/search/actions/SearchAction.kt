package app.search.actions

import app.ui.action2.Action

/**
 * Actions for searching functionality.
 */
sealed class SearchAction(actionId: String?) : Action(actionId) {
    /**
     * This action is called when user tries to change search query in search screen.
     */
    data class ChangeSearchQuery(val searchQuery: String) : SearchAction("ChangeSearchQuery")

    /**
     * This action requests the models.
     */
    object GetModels : SearchAction("GetModels")
}
