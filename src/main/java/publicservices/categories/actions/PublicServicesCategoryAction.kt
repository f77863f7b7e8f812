/*
 * Defines the actions a public services category screen can dispatch: a request to load
 * categories, and a selection that carries the chosen category model.
 */
package publicservices.categories.actions

import app.ui.action2.Action
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.PublicServicesCategoryStateModel

sealed class PublicServicesCategoryAction(actionId: String) : Action(actionId) {

    object GetCategories : PublicServicesCategoryAction("GetCategories")

    data class SelectCategory(val category: PublicServicesCategoryStateModel) :
        PublicServicesCategoryAction("SelectCategory")

}
