/*
 * Compose screen that shows a payment page in a web view below a top bar, driven by the view
 * model's state. On each recomposition an error state shows an error message in place of the page,
 * otherwise the web view appears once a url exists, and a loading bar is drawn over the area while
 * loading. Web view callbacks are turned into events dispatched through the action handler taken
 * from the composition local.
 */
package payment.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoadingBar
import components.showTopAppBar
import app.ui.errorstate.ErrorState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.presentation.webView.vm.PaymentWebViewScreenViewModel
import app.ui.action2.LocalActionHandler
import app.webview.events.WebViewEvent as PaymentWebViewEvent
import app.theme.sizes.LocalSuperColors
import app.payment.status.WindowAwareWebView as showWindowAwareWebView

@Composable
fun PaymentWebViewScreen(
    model: PaymentWebViewScreenViewModel = viewModel()
) {
    // collectAsState makes the screen recompose whenever the view model emits a new state.
    val uiState by model.state.collectAsState()
    val actionHandler = LocalActionHandler.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalSuperColors.current.background.primary)
    ) {
        showTopAppBar(
            Modifier,
            title = stringResource(R.string.payment_webview_screen_title)
        )
        // weight(1f) lets this box take all the height the top bar leaves in the column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {

            if (uiState.uiState is UiState.Error) {
                ErrorState(
                    description = (uiState.uiState as UiState.Error).throwable.message
                        ?: stringResource(R.string.error_state_screen_desc),
                )
            } else {
                // With a null url nothing is drawn here, apart from the loading bar while loading.
                uiState.url?.let {
                    showWindowAwareWebView(
                        modifier = Modifier.fillMaxSize(),
                        onCloseRequest = {
                            actionHandler.dispatch(PaymentWebViewEvent.PaymentSuccessfulEvent)
                        },
                        onPageReady = {
                            actionHandler.dispatch(PaymentWebViewEvent.PageReadyEvent)
                        },
                        url = it
                    )
                }
            }
            // Checked apart from the error branch, so while loading the bar is drawn on top of any
            // web view already shown in this box.
            if (uiState.uiState == UiState.Loading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    LoadingBar()
                }
            }
        }
    }
}
