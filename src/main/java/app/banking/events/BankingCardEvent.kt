/*
 * Defines the actions that the banking card screens dispatch. Each is a subtype of Action and
 * passes a fixed action id string to the Action constructor. Events that carry a card id are data
 * classes whose toString prints the action id name with their fields. Events without arguments are
 * singletons, except SavePreviousRouteEvent.
 */
package app.banking.events

import app.ui.action2.Action

sealed class BankingCardEvent(actionId: String?) : Action(actionId) {
    object ConfirmSelectionEvent : BankingCardEvent("ConfirmBankingCardSelection")
    data class SelectCardEvent(val bankingCardId: String) : BankingCardEvent("SelectBankingCard") {
        override fun toString(): String = "SelectBankingCard(bankingCardId=$bankingCardId)"
    }
    object PullRefreshEvent : BankingCardEvent("PullRefresh")
    data class DeleteCardEvent(val bankingCardId: String) : BankingCardEvent("DeleteBankingCard") {
        override fun toString(): String = "DeleteBankingCard(bankingCardId=$bankingCardId)"
    }
    data class MakeFavoriteEvent(val bankingCardId: String, val isMain: Boolean) :
        BankingCardEvent("MakeBankingCardFavorite") {
        override fun toString(): String = "MakeBankingCardFavorite(bankingCardId=$bankingCardId, isMain=$isMain)"
    }

    /**
     * This is a class rather than an object, but equals and hashCode use only the constant
     * previousRoute, so any two instances compare equal.
     */
    class SavePreviousRouteEvent : BankingCardEvent("SavePreviousRoute") {
        val previousRoute: String = "FavoriteBankingCardDialogScreen?isMain={isMain}"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavePreviousRouteEvent) return false
            return previousRoute == other.previousRoute
        }

        override fun hashCode(): Int = previousRoute.hashCode()

        override fun toString(): String = "SavePreviousRoute(previousRoute=$previousRoute)"
    }

    object RetryEvent : BankingCardEvent("Retry")
}
