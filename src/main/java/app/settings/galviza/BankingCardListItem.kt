package app.settings.galviza

import address.BankingCardView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ge.tnet.superapp.features.settings.api.models.galviZa.GalviZaAPIModel
import theme.AppTheme

/**
 * One card of the picker sheet: the card tile, marked when selected, without its options icon;
 * tapping anywhere on it picks it.
 */
@Composable
fun BankingCardListItem(cardModel: GalviZaAPIModel, selected: Boolean, onClick: () -> Unit) {
    Box(Modifier.padding(vertical = AppTheme.dimens.spacing.small).clickable(onClick = onClick)) {
        BankingCardView(
            cardNumber = cardModel.cardMask,
            cardType = cardModel.cardType,
            expirationDate = cardModel.expirationDate,
            isFavorite = cardModel.isMain,
            isSelected = selected,
            showMore = false,
            onClickAction = onClick,
        )
    }
}
