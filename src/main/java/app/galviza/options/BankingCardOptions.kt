/*
 * Renders a bottom sheet of actions for one banking card: a favourite toggle and a delete entry.
 * Both entries send actions through the dispatcher taken from the composition, so the sheet holds
 * no state. It relies on the caller passing the card's current favourite flag.
 */
package app.galviza.options

import app.navigation.encodeUrlArgument
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banking.events.BankingCardEvent.MakeFavoriteEvent
import app.ui.action2.NavigateAction
import app.ui.action2.LocalActionDispatcher
import app.uploadimage.UploadMenuItem
import io.BottomSheetLayoutComponent
import ge.tnet.superapp.R
import app.theme.sizes.SuperTheme

@Composable
internal fun BankingCardOptionsSheet(isFavorite: Boolean, bankingCardId: String) {
    BottomSheetLayoutComponent(
        title = stringResource(R.string.banking_cards_management_options_menu_screen_title),
        content = { BankingCardOptionsContent(isFavorite = isFavorite, bankingCardId = bankingCardId) },
        isScrollable = false
    )
}

@Composable
private fun BankingCardOptionsContent(isFavorite: Boolean, bankingCardId: String) {
    // Read once per composition; whichever dispatcher the surrounding tree provides handles both
    // clicks.
    val eventSender = LocalActionDispatcher.current

    Column(
        verticalArrangement = Arrangement.spacedBy(space = SuperTheme.sizes.spacing.content)
    ) {
        UploadMenuItem(
            stringRes = if (isFavorite) R.string.banking_cards_management_remove_favorite_banking_card
            else R.string.banking_cards_management_make_banking_card_favorite,
            iconRes = if (isFavorite) R.drawable.ic_remove_fav else R.drawable.ic_make_fav,
            actionClicked = { eventSender.dispatch(MakeFavoriteEvent(bankingCardId, isFavorite)) }
        )

        UploadMenuItem(
            stringRes = R.string.banking_cards_management_delete_banking_card,
            iconRes = R.drawable.ic_trash_bin,
            actionClicked = {
                val route = "DeleteBankingCardDialogScreen?bankingCardId=" +
                        bankingCardId.encodeUrlArgument()
                eventSender.dispatch(NavigateAction(route))
            },
            iconColor = SuperTheme.colors.danger.primary,
            iconBackgroundColor = SuperTheme.colors.danger.secondary,
        )

        Spacer(Modifier.height(SuperTheme.sizes.spacing.content))
    }
}
