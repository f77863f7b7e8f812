/*
 * Builds a lazy-list content block with one card view per entry. A card is marked selected when
 * its id equals currentCardId and favorite when it is the main card. Tapping a card dispatches a
 * SelectCardEvent carrying that card's id.
 */
package app.settings.galviza

import app.ui.action2.ActionDispatcher
import address.CardImageView
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.banking.events.BankingCardEvent
import ge.tnet.superapp.features.settings.api.models.galviZa.GalviZaAPIModel
import app.theme.sizes.LocalSuperSizes
/**
 * Returns the block rather than emitting items, so the caller applies it inside a lazy list's
 * content.
 */
fun GalviZaListContent(cards: List<GalviZaAPIModel>, currentCardId: String, dispatcher: ActionDispatcher): LazyListScope.() -> Unit {
    return {
        items(cards) { card ->
            CardImageView(
                cardNumber = card.cardMask,
                cardIcon = card.icon,
                isFavorite = card.isMain,
                isSelected = (currentCardId == card.id),
                onCardClickAction = { dispatcher.dispatch(BankingCardEvent.SelectCardEvent(card.id)) }
            )
            // A spacer follows every card, the last one included.
            Spacer(modifier = Modifier.height(LocalSuperSizes.current.spacing.item))
        }
    }
}
