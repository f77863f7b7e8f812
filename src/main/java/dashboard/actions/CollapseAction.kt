/*
 * Invoking this action collapses the search state by clearing its expanded flag.
 */
package dashboard.actions

import app.railway.search2.SearchContract

class CollapseAction(val viewModel: SearchContract) : () -> Unit {
    override fun invoke() = viewModel.state().setExpanded(false)
}
