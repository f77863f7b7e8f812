/*
 * Click callback bound to one company: each call dispatches a SelectCompany action carrying that
 * company to the dispatcher.
 */
package app.companies.picker

import app.ui.action2.ActionDispatcher
import company.CompanyItemState
import mivavel.actions.MivaVelAction

class MivaVelItemClick(
    private val dispatcher: ActionDispatcher,
    private val company: CompanyItemState,
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(MivaVelAction.SelectCompany(company))
    }
}
