/*
 * Delegates event registration to the repository, pairing the screen's input productId with the
 * URL.
 */
package app.ticket.purchase

import ge.tnet.superapp.features.payment.presentation.purchaseTicket.vm.PurchaseTicketScreenViewModel

suspend fun PurchaseTicketScreenViewModel.registerEventFetch(url: String) = this.repository.registerEvent(inputArgs.productId, url)
