/*
 * Actions for loading companies, updating the search text and selecting one company, each tagged
 * with a fixed id string.
 */
package mivavel.actions

import app.ui.action2.Action
import company.CompanyItemState

sealed class MivaVelAction(actionId: String) : Action(actionId) {
    object GetCompanies : MivaVelAction("GetCompanies")
    data class ChangeSearchQuery(val searchQuery: String) : MivaVelAction("ChangeSearchQuery")
    data class SelectCompany(val company: CompanyItemState) : MivaVelAction("SelectCompany")
}
