package app.departure

import app.railway.search2.SearchContract

private class TicketSelectHandler(
    private val viewModel: SearchContract,
) : (String) -> Unit {
    override fun invoke(ticketId: String) = run {
        // Selects the ticket, always passing true as the second argument.
        viewModel.commands.selectTicket(
            ticketId,
            true,
        )
    }
}
