/*
 * Draws the banking-card management screen from the view model's state flow and picks one of three
 * bodies inside the toolbar layout: an error view with a retry button, an empty state once loading
 * has finished with no cards, or a pull-to-refresh list of cards. None of the user actions are
 * handled here. Each button press, card tap and refresh sends an event or a NavigateAction through
 * LocalActionDispatcher, and new state comes back through the flow. The empty state and the button
 * under the list both open the same add-card route with the default launch point.
 */
package app.settings.galviza2

import androidx.compose.ui.draw.clip
import app.navigation.encodeUrlArgument
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.banking.events.BankingCardEvent as GalviZaEvent
import app.nav.addcard.AddBankingCardConstants
import app.nav.addcard.AddBankingCardRoute.routeFor
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.SuperTheme
import app.ui.action2.ButtonAction
import app.ui.action2.NavigateAction
import ui.button.TextButton as AppButton
import ui.button.ButtonStyle
import address.BankingCardView
import app.ui.action2.LocalActionDispatcher
import app.ui.errorstate.ErrorStateScreen
import app.ui.PullRefreshIndicator
import app.ui.scaffold2.ToolbarScreen as ScreenLayout
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.galviZa.GalviZaAPIModel
import ge.tnet.superapp.features.settings.presentation.galviZa.vm.GalviZaManagementScreenViewModel

@Composable
fun GalviZaManagementScreen(
    viewModel: GalviZaManagementScreenViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen every time the view model emits a new state.
    val state by viewModel.uiState.collectAsState()
    ScreenLayout(
        uiState = state.uiState,
        title = stringResource(R.string.banking_cards_management_screen_title),
    ) {
        // The branches are checked in order, so an Error state shows the error view even when
        // cards from an earlier load are still in state.galviZa.
        when {
            state.uiState is UiState.Error -> {
                ErrorStateScreen(
                    modifier = Modifier.clip(RoundedCornerShape(
                            topStart = LocalSizes.current.spacing.itemSpacing,
                            topEnd = LocalSizes.current.spacing.itemSpacing,
                        )),
                    // drawable resource id of the error icon
                    icon = 2131230861,
                    action = ButtonAction(stringResource(R.string.action_repeat), true, GalviZaEvent.RetryEvent),
                )
                return@ScreenLayout
            }

            // The empty view needs both conditions. With no cards and a state other than OK,
            // control falls through to the list branch, which draws an empty list without the add
            // button.
            state.galviZa.isEmpty() && state.uiState == UiState.OK -> {
                EmptyState()
                return@ScreenLayout
            }

            else -> {
                CardList(
                    cards = state.galviZa,
                    selectedCardId = state.selectedBankingCardId,
                    uiState = state.uiState
                )
            }
        }
    }
}

/**
 * The spinner is shown only while uiState equals UiState.Refreshing. Pulling does not reload
 * anything itself; it only sends PullRefreshEvent, and the indicator goes away once the view model
 * moves to another state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardList(cards: List<GalviZaAPIModel>, selectedCardId: String, uiState: UiState) {
    val navigator = LocalActionDispatcher.current
    // refreshingOffset sets how far down the indicator rests while a refresh is running.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState == UiState.Refreshing,
        onRefresh = {
            navigator.invoke(GalviZaEvent.PullRefreshEvent)
        },
        refreshingOffset = 90.dp,
    )
    // The second argument enables pull-to-refresh, so the gesture is always active, even on an
    // empty list.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState, true)
    ) {
        LazyColumn(
            contentPadding = PaddingValues(LocalSizes.current.spacing.screenPadding),
        ) {
            // A card shows as selected only when its id equals selectedCardId exactly. Its
            // favourite mark comes from isMain.
            items(cards) { card ->
                BankingCardView(
                    cardNumber = card.cardMask,
                    cardType = card.cardType,
                    expirationDate = card.expirationDate,
                    isFavorite = card.isMain,
                    isSelected = selectedCardId == card.id,
                    showMore = true,
                    onClickAction = {
                        navigator.invoke(
                            NavigateAction(
                                destination = "BankingCardOptionsMenuScreen" + "?isMain=${card.isMain}," + "bankingCardId=${card.id.encodeUrlArgument()}",
                            )
                        )
                    },
                )
                // A spacer follows every card, including the last one, so the add button sits one
                // itemSpacing below the final card.
                Spacer(Modifier.height(LocalSizes.current.spacing.itemSpacing))
            }
            // The add button is shown only under a non-empty list. When there are no cards and the
            // state is OK, EmptyState's own button is used instead.
            if (cards.isNotEmpty()) {
                item {
                    AddCardButton()
                }
            }
        }
        // The indicator is declared after the LazyColumn inside the Box, so it is drawn on top of
        // the list, centred at the top.
        PullRefreshIndicator(Modifier.align(Alignment.TopCenter), pullRefreshState)
    }
}

/**
 * Shows a centred illustration, a title and an explanation, then a primary Add button that opens
 * the add-card route with the default launch point.
 */
@Composable
fun EmptyState() {
    val navigator = LocalActionDispatcher.current
    Column(
        modifier = Modifier.padding(
            start = SuperTheme.sizes.spacing.screenPadding,
            top = SuperTheme.sizes.spacing.topPadding,
            end = SuperTheme.sizes.spacing.screenPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // drawable resource id of the empty state illustration
        Image(painter = painterResource(id = 2131230848), contentDescription = null)
        // The inner column spaces the title and body by textSpacing, which keeps them grouped more
        // tightly than the outer screenPadding gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.textSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.banking_cards_management_no_cards_are_added),
                color = SuperTheme.colors.text.primary,
                style = SuperTheme.typography.titleLarge,
            )
            Text(
                text = stringResource(R.string.banking_cards_management_do_not_have_a_card_connected_to_the_app),
                color = SuperTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = SuperTheme.typography.bodyMedium,
            )
        }
        AppButton(
            buttonType = ButtonStyle.Primary,
            text = stringResource(id = R.string.button_add),
            onClick = {
                navigator.invoke(
                    NavigateAction(
                        destination = AddBankingCardConstants.routeFor(AddBankingCardConstants.defaultLaunchPoint)
                    )
                )
            },
        )
    }
}

/**
 * A text button with an icon and the Add label, coloured from LocalColors. It opens the same
 * add-card route as EmptyState's button.
 */
@Composable
fun AddCardButton() {
    val navigator = LocalActionDispatcher.current
    TextButton(
        onClick = {
            navigator.invoke(
                NavigateAction(
                    destination = AddBankingCardConstants.routeFor(AddBankingCardConstants.defaultLaunchPoint)
                )
            )
        },
        colors = ButtonDefaults.textButtonColors(
            contentColor = LocalColors.current.primary.base,
            disabledContentColor = LocalColors.current.disabled.base,
        ),
    ) {
        // The icon is decorative; the Text label next to it gives the button its readable name.
        Icon(painter = painterResource(id = R.drawable.ic_add_circle), contentDescription = null)
        Text(text = stringResource(R.string.button_add))
    }
}
