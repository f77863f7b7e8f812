/*
 * Forwards the cards and the nullable selected id unchanged to CardsSelectionList.
 */
package app.settings.galviza

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.settings.api.models.galviZa.GalviZaAPIModel

@Composable
fun GalviZaScreen(
    cards: List<GalviZaAPIModel>,
    selectedCardId: String?,
) {
    CardsSelectionList(
        cards,
        selectedCardId,
    )
}
