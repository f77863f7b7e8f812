/*
 * Sealed set of search actions, each passing a fixed id string to the Action base.
 */
package app.search.action

import app.ui.action2.Action

sealed class SearchAction(actionId: String?) : Action(actionId) {

  object GetManufacturers : SearchAction(actionId = "GetManufacturers")

  data class ChangeSearchQuery(val searchQuery: String) : SearchAction(actionId = "ChangeSearchQuery")

}
