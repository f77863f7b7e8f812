package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.banking.cards.BankingCardWebView
import app.banking.events.BankingCardEvent
import app.galviza.options.BankingCardOptionsSheet
import app.navigation.decodeUrlArgument
import app.settings.galviza.GalviZaScreen
import app.settings.galviza2.GalviZaManagementScreen
import ge.tnet.superapp.features.settings.presentation.addBankingCard.vm.AddBankingCardWebViewScreenViewModel
import ge.tnet.superapp.features.settings.presentation.galviZa.bottomSheet.picker.vm.GalviZaPickerScreenViewModel
import app.ui.action2.CommandAction
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.PopBackStackAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

// The contents of the root graph's bank-card routes (the lambdas of DestinationRegistry) and the
// two card questions.

val bankingCardsManagementContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GalviZaManagementScreen()
}

/** The card picker sheet (paying with a saved card): its view model reads launchPoint, selectedBankingCardId and primaryActionTitle. */
val bankingCardsPickerContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val model = hiltViewModel<GalviZaPickerScreenViewModel>()
    GalviZaScreen(model.uiState.collectAsState().value)
}

/** Add a card: the bank's card page in a sheet; its view model reads launchPoint. */
val addBankingCardWebViewContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val model = hiltViewModel<AddBankingCardWebViewScreenViewModel>()
    BankingCardWebView(model.state.collectAsState().value)
}

/** The options of one card: make it (or stop it being) the main one, delete it. */
val bankingCardOptionsMenuContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    BankingCardOptionsSheet(
        isFavorite = backStackEntry.arguments?.getBoolean("isMain") ?: false,
        bankingCardId = backStackEntry.arguments?.getString("bankingCardId")?.let { it.decodeUrlArgument() }.orEmpty(),
    )
}

/** Says the card became (or stopped being) the main one; isMain is its flag before the change. */
@Composable
fun FavoriteBankingCardDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    val actionDispatcher = LocalActionDispatcher.current
    val wasMain = backStackEntry.arguments?.getBoolean("isMain") ?: false
    AlertDialogComponent(
        title = stringResource(
            if (wasMain) R.string.banking_cards_management_remove_favorite_banking_card
            else R.string.banking_cards_management_make_banking_card_favorite
        ),
        icon = if (wasMain) R.drawable.ic_info else R.drawable.ic_star,
        primaryAction = CommandAction(stringResource(R.string.button_understood), true, StubAction),
        onDismiss = { actionDispatcher.dispatch(PopBackStackAction) }
    )
}

/**
 * "Delete the card?": yes sends DeleteCardEvent (the management view model deletes it and closes
 * this question), then the options sheet closes; no only closes the question.
 */
@Composable
fun DeleteBankingCardDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    val actionDispatcher = LocalActionDispatcher.current
    val bankingCardId = backStackEntry.arguments?.getString("bankingCardId")?.let { it.decodeUrlArgument() }.orEmpty()
    AlertDialogComponent(
        title = stringResource(R.string.banking_cards_management_delete_banking_card),
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(stringResource(R.string.button_yes), true, BankingCardEvent.DeleteCardEvent(bankingCardId)),
        secondaryAction = CommandAction(stringResource(R.string.button_no), true, StubAction),
        onDismiss = { actionDispatcher.dispatch(PopBackStackAction) }
    )
}
