/*
 * Shows a bottom sheet for picking a banking card. It reads everything from the passed state and
 * chooses one of four bodies: an error view, an invisible loading placeholder, an empty state, or
 * a selectable card list. No composable here changes state. Selecting, confirming, retrying and
 * adding a card are all sent through the ActionHandlerLocal handler as events or navigation
 * actions. The sheet's confirm and add-card buttons exist only when the list has cards. With no
 * cards, the empty state's own button offers the same add-card navigation.
 */
package app.settings.galviza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.galviZa.GalviZaAPIModel
import app.ui.action2.CommandAction
import app.ui.action2.NavigateAction
import io.BottomSheetLayoutComponent
import ui.button.ButtonStyle
import ui.button.TextButton
import app.theme.sizes.LocalDimens
import app.ui.action2.ActionHandlerLocal
import app.ui.errorstate.ErrorState
import theme.AppTheme
import app.banking.events.BankingCardEvent as GalviZaPickerEvent
import app.nav.addcard.AddBankingCardConstants
import app.nav.addcard.AddBankingCardRoute.routeFor
import app.galviza.GalviZaManagementScreenState as GalviZaState

@Composable
fun GalviZaScreen(state: GalviZaState) {
    val title = stringResource(R.string.banking_cards_management_screen_select_card_title)
    // The confirm button is null when there are no cards. If primaryActionTitle is empty, the
    // label falls back to the pay string; for example, a state with "" shows the pay label. The
    // button stays disabled while selectedBankingCardId is empty, which is how "nothing selected
    // yet" is expressed.
    val confirmAction =
        if (state.galviZa.isNotEmpty()) {
            CommandAction(
                label = state.primaryActionTitle.ifEmpty { stringResource(R.string.button_pay) },
                enabled = state.selectedBankingCardId.isNotEmpty(),
                action = GalviZaPickerEvent.ConfirmSelectionEvent
            )
        } else {
            null
        }
    // The add-card route is built from state.launchPoint, so this button and the empty state's
    // button lead to the same destination for a given launch point.
    val secondaryAction =
        if (state.galviZa.isNotEmpty()) {
            CommandAction(
                label = stringResource(R.string.banking_cards_management_add_banking_card_web_view_screen_title),
                enabled = true,
                action =
                    NavigateAction(
                        AddBankingCardConstants.routeFor(
                            launchPoint = state.launchPoint
                        )
                    )
            )
        } else {
            null
        }

    // isLoading is true only for exactly UiState.Loading. Sheet scrolling is off because the card
    // list scrolls inside its own height-capped LazyColumn.
    BottomSheetLayoutComponent(
        title = title,
        primaryButton = confirmAction,
        isScrollable = false,
        secondaryButton = secondaryAction,
        isLoading = state.uiState == UiState.Loading,
        content = {
            if (state.uiState is UiState.Error) {
                // Only the top corners are rounded, using the large spacing size, so the error
                // view fits the sheet's top edge. Its retry button dispatches RetryEvent.
                ErrorState(
                    modifier =
                        Modifier.clip(
                            RoundedCornerShape(
                                topStart = LocalDimens.current.spacing.large,
                                topEnd = LocalDimens.current.spacing.large
                            )
                        ),
                    // Drawable resource id
                    icon = 2131230861,
                    primaryAction =
                        CommandAction(
                            label = stringResource(R.string.action_repeat),
                            enabled = true,
                            action = GalviZaPickerEvent.RetryEvent
                        )
                )
            } else if (state.uiState == UiState.Loading) {
                // Invisible placeholder keeps the sheet's height while loading
                PickerEmptyState(type = state.launchPoint, modifier = Modifier.alpha(0f))
            } else if (state.uiState == UiState.OK) {
                // An OK state with an empty list shows the empty state instead of an empty list.
                // Any uiState other than Error, Loading or OK leaves the content blank.
                if (state.galviZa.isEmpty()) {
                    PickerEmptyState(type = state.launchPoint)
                } else {
                    CardsSelectionList(
                        cards = state.galviZa,
                        currentCardId = state.selectedBankingCardId
                    )
                }
            }
        }
    )
}

@Composable
fun CardsSelectionList(
    cards: List<GalviZaAPIModel>,
    currentCardId: String
) {
    // The handler is read once during composition and captured by every row's click lambda.
    val actionHandler = ActionHandlerLocal.current
    Box {
        // Height is capped at 500 dp, so a long list scrolls inside the sheet rather than
        // stretching it.
        LazyColumn(
            modifier = Modifier.heightIn(min = 0.dp, max = 500.dp)
        ) {
            // The index is ignored. A row is highlighted when its id equals currentCardId, so rows
            // sharing an id would all be highlighted. A tap only dispatches SelectCardEvent; the
            // highlight moves only when a state with the new selectedBankingCardId comes back.
            itemsIndexed(cards) { _, card ->
                BankingCardListItem(
                    cardModel = card,
                    selected = card.id == currentCardId,
                    onClick = {
                        actionHandler.dispatch(GalviZaPickerEvent.SelectCardEvent(card.id))
                    }
                )
            }
        }
    }
}

@Composable
fun PickerEmptyState(
    type: GalviZaLaunchPointType,
    modifier: Modifier = Modifier
) {
    // This composable also serves as the loading placeholder. The caller's modifier is applied
    // before the padding, so the alpha(0f) passed from GalviZaScreen hides the whole block while
    // keeping its size.
    val actionHandler = ActionHandlerLocal.current
    Column(
        modifier =
            modifier.padding(
                top = AppTheme.dimens.spacing.medium,
                bottom = AppTheme.dimens.spacing.medium,
                start = AppTheme.dimens.spacing.large,
                end = AppTheme.dimens.spacing.large
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_no_template),
            contentDescription = null,
            tint = AppTheme.colors.icon.primary
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.banking_cards_picker_no_cards_are_added),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.title
            )

            Text(
                text = stringResource(R.string.banking_cards_picker_do_not_have_a_card_connected_to_the_app),
                color = AppTheme.colors.text.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
        }
        // Uses the same route builder as the sheet's secondary action, passing the launch point
        // given by the caller.
        TextButton(
            buttonType = ButtonStyle.Primary,
            text = stringResource(R.string.banking_cards_picker_connect_card),
            onClick = {
                actionHandler.dispatch(
                    NavigateAction(
                        AddBankingCardConstants.routeFor(
                            launchPoint = type
                        )
                    )
                )
            }
        )
    }
}
