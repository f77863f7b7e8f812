/*
 * Calls the view model's setTitleVisible with the given ticket id and a fixed true.
 */
package app.departure

import app.railway.search2.SearchContract

internal class TicketSelectHandler(
    private val viewModel: SearchContract,
) : (String) -> Unit {
    override fun invoke(ticketId: String) = run {
        viewModel.commands.setTitleVisible(
            ticketId,
            true,
        )
    }
}
