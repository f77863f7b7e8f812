/*
 * Shows a titled screen for adding a banking card that displays either an error view with a retry
 * action or a payment web page loaded from the state's URL, and covers everything with a loading
 * overlay while the state is loading. The state object is only read here; retries and web page
 * outcomes leave the composable as BankingCardEvent values sent through the handler taken from
 * LocalActionHandler. The whole layout sits in a box that fills 90% of the available height and
 * the full width.
 */
package app.banking.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.action2.ActionButton
import app.ui.errorstate.ErrorState
import app.ui.LoadingBar
import galviza.addwebview.AddBankingCardWebViewScreenState
import ge.tnet.superapp.R
import theme.AppTheme
import ge.tnet.superapp.core.ui.models.UiState
import address.PaymentWebView
import app.galviza.events.BankingCardEvent
import app.ui.action2.LocalActionHandler
@Composable
fun BankingCardWebView(state: AddBankingCardWebViewScreenState) {
    // Read once per composition so the retry action and both web view callbacks dispatch through
    // the same handler.
    val dispatcher = LocalActionHandler.current
    // A Box stacks its children in order, so the loading cover declared after the column is
    // painted over it.
    Box(
        modifier =
            Modifier
                .fillMaxHeight(0.9f)
                .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is padded at start, top and end but not the bottom, so the divider sits
            // flush against the content below.
            Column(
                modifier =
                    Modifier
                        .background(AppTheme.colors.background.surface)
                        .padding(
                            start = AppTheme.dimens.spacing.screen,
                            top = AppTheme.dimens.spacing.header,
                            end = AppTheme.dimens.spacing.screen,
                        )
                        .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.regular),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text =
                        stringResource(
                            R.string.banking_cards_management_add_banking_card_web_view_screen_title,
                        ),
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.titleLarge,
                )
                Divider(Modifier, AppTheme.colors.stroke.main)
            }
            // Every state other than Error falls to the web view branch, Loading included, so a
            // web view with a known URL can already be composed beneath the loading cover.
            when (state.uiState) {
                is UiState.Error ->
                    ErrorState(
                        icon = 2131230859,
                        title =
                            stringResource(R.string.banking_cards_management_process_failed_error_screen_title),
                        description =
                            stringResource(
                                R.string.banking_cards_management_process_failed_error_screen_desc,
                            ),
                        primaryAction =
                            ActionButton(
                                stringResource(R.string.action_repeat),
                                true,
                                BankingCardEvent.RequestUrl,
                            ),
                    )

                else -> {
                    // With a null URL nothing is drawn under the header, leaving the white column
                    // background.
                    state.url?.let { url ->
                        PaymentWebView(
                            modifier =
                                Modifier
                                    .fillMaxSize(),
                            onSuccess = { dispatcher.dispatch(BankingCardEvent.BankingCardAdded) },
                            onFailure = { dispatcher.dispatch(BankingCardEvent.PageReady) },
                            url = url,
                        )
                    }
                }
            }
        }
        // Only an exact Loading state shows the cover; its opaque surface background hides the
        // header and any web view until the state changes.
        if (state.uiState == UiState.Loading) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background.surface),
            )
            // Declared after the cover so the bar is drawn on top of it, and placed by the Box's
            // TopStart alignment unless it sizes itself.
            LoadingBar()
        }
    }
}
