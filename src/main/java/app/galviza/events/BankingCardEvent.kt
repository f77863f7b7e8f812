/*
 * Defines the closed set of card-page actions, each object passing its fixed action id string to
 * Action.
 */
package app.galviza.events

import app.ui.action2.Action

sealed class BankingCardEvent(actionId: String) : Action(actionId) {

    object PageReady : BankingCardEvent("PageIsReady")

    object RequestUrl : BankingCardEvent("RequestUrl")

    object BankingCardAdded : BankingCardEvent("BankingCardAdditionIsSuccessful")

}
