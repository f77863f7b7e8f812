/*
 * Renders a ticket purchase screen from the view model's state: a one-line title, then a content
 * area holding an error view or a web page, with a loading bar drawn on top while loading. Events
 * from the web page and its ready signal go back out as page events through the shared action
 * dispatcher. While the screen is shown, a helper composable registers an interceptor on that same
 * dispatcher. The interceptor turns alert snack bar page events into snack bar actions, which it
 * sends from a coroutine.
 */
package ge.tnet.superapp.features.payment.presentation.purchaseTicket.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import components.AppText
import app.ui.LoadingBar
import app.events2.PageEvent
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.presentation.purchaseTicket.vm.PurchaseTicketScreenViewModel
import java.util.UUID
import kotlinx.coroutines.launch
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import app.ui.errorstate.ErrorState
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalIsDarkTheme
import app.payment.status.PurchaseTicketWebView

@Composable
fun DisplayAlertSnackBarContent() {
    val scope = rememberCoroutineScope()
    val actionDispatcher = LocalActionDispatcher.current
    val iconColor = LocalAppColors.current.icon.primary
    // Turns snack bar page events into alert snack bar actions and consumes them
    val interceptor = remember {
        object : ActionDispatcherInterceptor {
            /**
             * A new random id is made for each remembered interceptor, so every composition's
             * instance has its own id.
             */
            override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

            override fun onAction(action: Action): Action? {
                return when {
                    action is PageEvent.ShowAlertSnackBar -> {
                        // suspendDispatch is a suspend call, so it runs in the remembered scope,
                        // which Compose cancels when this composable leaves the composition.
                        scope.launch {
                            actionDispatcher.suspendDispatch(
                                ShowAlertSnackBarAction(
                                    AlertSnackBarData(
                                        id = System.currentTimeMillis().toString(),
                                        title = action.title,
                                        icon = R.drawable.ic_alert,
                                        type = AlertSnackBarType.ERROR,
                                        backgroundColor = iconColor,
                                    ),
                                ),
                            )
                        }
                        null
                    }
                    else -> action
                }
            }
        }
    }
    // The Unit key registers the interceptor once on entry and removes it on exit, so
    // recomposition never adds it twice.
    DisposableEffect(Unit) {
        actionDispatcher.addInterceptor(interceptor)
        onDispose {
            actionDispatcher.removeInterceptor(interceptor)
        }
    }
}

@Composable
fun DisplayTextLabel(text: String) {
    AppText(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        backgroundColor = LocalAppColors.current.background.primary,
        singleLine = true,
    )
}

@Composable
internal fun PurchaseTicketScreen(
    model: PurchaseTicketScreenViewModel = hiltViewModel(),
) {
    val state by model.uiState.collectAsState()

    val actionDispatcher = LocalActionDispatcher.current
    val isDarkTheme = LocalIsDarkTheme.current

    Column(
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background.primary),
    ) {
        DisplayTextLabel(text = state.title)

        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            val uiState = state.uiState
            // An error takes precedence over the web page. If the throwable has no message, the
            // string resource is shown instead.
            if (uiState is UiState.Error) {
                ErrorState(
                    description = uiState.throwable.message ?: stringResource(R.string.error_state_screen_desc),
                )
            } else if (state.webViewUrl != null) {
                // The URL gets the theme and an optional queue token. For example, base "…/buy",
                // dark theme and token "abc" give "…/buy?theme=dark&queueit_token=abc", and with
                // no token the result is "…/buy?theme=dark". Only the theme fragment is
                // lowercased.
                PurchaseTicketWebView(
                    modifier = Modifier.fillMaxSize(),
                    onEvent = { data ->
                        actionDispatcher.dispatch(PageEvent.HandleEvent(data))
                    },
                    onPageReady = {
                        actionDispatcher.dispatch(PageEvent.PageIsReady)
                    },
                    url = state.webViewUrl
                        // Use theme
                        .plus("?theme=${if (isDarkTheme) "dark" else "light"}".lowercase())
                        // QueueIt token
                        .plus(
                            state.queueToken?.let { token ->
                                "&queueit_token=".plus(token)
                            }.orEmpty(),
                        ),
                )
            }

            // This is a separate if, not an else branch, so the loading bar is drawn over any web
            // page shown in the same box.
            if (state.uiState == UiState.Loading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    LoadingBar()
                }
            }
        }

        // This adds no visible UI. It only ties the interceptor's lifetime to this screen.
        DisplayAlertSnackBarContent()
    }
}
