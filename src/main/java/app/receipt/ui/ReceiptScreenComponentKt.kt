/*
 * Renders the receipt screen from the view model's collected state: a toolbar, the main content
 * and, in PUBLIC_SERVICES mode only, a bottom command bar, all placed in a ConstraintLayout by
 * layout id. The content is a web page for LINK orders and the PDF order view otherwise.
 * Page-ready events, button clicks and permission results all go to LocalActionBus. An alert
 * interceptor is attached to that bus for as long as the screen is composed, and a loading overlay
 * covers everything while the state is Loading.
 */
package app.receipt.ui

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.OrderType
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.presentation.orderReceipt.ui.DisplayAlertSnackBarContentInterceptor
import ge.tnet.superapp.feature.activity.presentation.orderReceipt.vm.ReceiptViewScreenViewModel
import app.ui.action2.Action
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import app.ui.action2.LocalActionDispatcher as LocalActionBus
import androidx.compose.runtime.DisposableEffect
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalIsDarkTheme
import app.theme.sizes.LocalSuperSizes
import app.ui.LoadingBar
import app.ui.WebPage
import components.showTopAppBar as showTitledCard
import app.ui.actionbar.commandActionBar
import app.receipt.ReceiptAction
import pdfreader.ReceiptOrderInfo
import receiptstate.ReceiptViewState

@Composable
internal fun ReceiptViewScreenComponent(
  model: ReceiptViewScreenViewModel = viewModel()
) {
  // The delegate recomposes the screen on every new state emission, so each child below reads one
  // consistent snapshot.
  val snapshot by model.uiState.collectAsState()
  val actionBus = LocalActionBus.current
  // The effect is keyed on the PDF file value, so it reruns whenever that value changes, including
  // from null. It dispatches OnPageFinished only once isLoaded() returns true, which gives PDF
  // receipts the same event that the web views send through onPageReady.
  LaunchedEffect(snapshot.orderInfo?.pdfFile?.value) {
    if (snapshot.orderInfo?.isLoaded() == true) {
      actionBus.dispatch(ReceiptAction.OnPageFinished)
    }
  }
  val screenState = snapshot.mode
  ConstraintLayout(
    modifier = Modifier.fillMaxSize().background(
      when (screenState) {
        // VOUCHER, RAILWAY and PUBLIC_SERVICES get the brand secondary colour, and every other
        // mode gets the primary background.
        ReceiptScreenModeType.PUBLIC_SERVICES, ReceiptScreenModeType.VOUCHER, ReceiptScreenModeType.RAILWAY ->
          LocalAppColors.current.brand.secondary
        else -> LocalAppColors.current.background.primary
      }
    ),
    // Toolbar on top, the bottom bar at the bottom and the main content in between
    // The content stops above the bottom bar only in PUBLIC_SERVICES mode, the one mode where
    // ReceiptBottomButton is composed; otherwise it runs to the bottom of the parent.
    constraintSet = ConstraintSet(ReceiptLayoutConstraints(screenState))
  ) {
    ReceiptTopBar(snapshot)
    ReceiptContent(snapshot)
    if (snapshot.mode == ReceiptScreenModeType.PUBLIC_SERVICES) {
      // Arguments are matched by position, so toolbarTitle becomes the amountText shown beside the
      // button and paymentId becomes the bottomText sent with the click action.
      ReceiptBottomButton(snapshot.mode, snapshot.toolbarTitle, snapshot.paymentId)
    }
    // The box and bar are composed after the other children, so they draw over the toolbar and
    // content for as long as the state is Loading.
    if (snapshot.uiState is UiState.Loading) {
      Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background.primary))
      LoadingBar()
    }
    DisplayAlertSnackBarContent()
  }
}

@Composable
internal fun ToolbarIconButton(iconRes: Int, onClick: () -> Unit) {
  // remember(onClick) keeps the same wrapper lambda across recompositions until a different
  // onClick is passed in.
  IconButton(onClick = remember(onClick) { { onClick() } }) {
    Icon(painter = painterResource(iconRes), contentDescription = null)
  }
}

@Composable
internal fun ReceiptContent(
  snapshot: ReceiptViewState
) = with(snapshot) {
  val isDarkTheme = LocalIsDarkTheme.current
  Box(
    modifier = Modifier.layoutId(ReceiptLayoutId.MAIN_CONTENT).fillMaxSize()
  ) {
    // LINK orders are shown as web pages, and every other order type is shown through orderInfo.
    if (type == OrderType.LINK) {
      val actionBus = LocalActionBus.current
      when (mode) {
        // VOUCHER uses the url unchanged, RAILWAY adds the theme query, and other modes use the
        // generic WebPage. All three send the same OnPageFinished action.
        ReceiptScreenModeType.VOUCHER ->
          ReceiptWebView(modifier = Modifier.fillMaxSize(), url = url, onPageReady = { actionBus.dispatch(ReceiptAction.OnPageFinished) })
        ReceiptScreenModeType.RAILWAY -> {
          // Only the theme value is lowercased: a url of "Receipt/A1" in dark theme
          // becomes "Receipt/A1?theme=dark".
          val themeType = if (isDarkTheme) "DARK".lowercase() else "LIGHT".lowercase()
          val urlForRailway = "$url?theme=${themeType}"
          ReceiptWebView(modifier = Modifier.fillMaxSize(), url = urlForRailway, onPageReady = { actionBus.dispatch(ReceiptAction.OnPageFinished) })
        }
        else -> WebPage(modifier = Modifier.fillMaxSize(), url = url, onPageReady = { actionBus.dispatch(ReceiptAction.OnPageFinished) })
      }
    } else {
      // With a null orderInfo the box stays empty.
      orderInfo?.let {
        ReceiptOrderInfo(
          modifier = Modifier.fillMaxSize().padding(
            start = LocalSuperSizes.current.spacing.large,
            end = LocalSuperSizes.current.spacing.large
          ),
          pdfState = it
        )
      }
    }
  }
}

@Composable
internal fun DisplayAlertSnackBarContent() {
  // The scope is tied to this composition, so work started in it is cancelled when the screen
  // leaves.
  val scope = rememberCoroutineScope()
  val actionBus = LocalActionBus.current
  val colors = LocalAppColors.current
  // Shows the receipt's alerts (a copied text, an error) as snack bars while the screen is shown,
  // in the snack bar host's own alert colours
  val interceptor = remember {
    DisplayAlertSnackBarContentInterceptor(scope, actionBus, colors.background.alert, colors.text.onAlert)
  }
  // The Unit key adds the interceptor once on entry, and onDispose removes it again, so the bus
  // does not keep it after the screen is gone.
  DisposableEffect(Unit) {
    actionBus.addInterceptor(interceptor)
    onDispose { actionBus.removeInterceptor(interceptor) }
  }
}

@Composable
internal fun ReceiptBottomButton(screenState: ReceiptScreenModeType, amountText: String, bottomText: String) {
  // Only PUBLIC_SERVICES gets a label, a real action and extra content. Any other mode yields the
  // empty placeholder, StubAction and no additional content.
  val actionName = when (screenState) {
    ReceiptScreenModeType.PUBLIC_SERVICES -> stringResource(R.string.receipts_picker_screen_change_reservation)
    else -> stringResource(R.string.empty_placeholder)
  }
  val action: Action = when (screenState) {
    // The click action carries the mode and bottomText, for example
    // PrimaryActionClicked(PUBLIC_SERVICES, paymentId) when called from
    // ReceiptViewScreenComponent.
    ReceiptScreenModeType.PUBLIC_SERVICES -> ReceiptAction.PrimaryActionClicked(screenState, bottomText)
    else -> StubAction
  }
  val command = CommandAction(
    label = actionName,
    enabled = true,
    action = action,
  )
  val additionalContent: (@Composable () -> Unit)? = when (screenState) {
    ReceiptScreenModeType.PUBLIC_SERVICES -> { { Text(text = amountText) } }
    else -> null
  }
  // The BOTTOM_CONTENT id is what the constraint set uses to pin this bar to the bottom.
  commandActionBar(
    modifier = Modifier.layoutId(ReceiptLayoutId.BOTTOM_CONTENT),
    action = command,
    additionalContent = additionalContent,
  )
}

@Composable
internal fun ReceiptActionButton(command: CommandAction) {
  val actionBus = LocalActionBus.current
  // A click dispatches the command's action through the bus instead of handling it here.
  Button(
    onClick = { actionBus.dispatch(command.action) },
    modifier = Modifier.fillMaxWidth().padding(
      start = LocalSuperSizes.current.spacing.medium,
      end = LocalSuperSizes.current.spacing.medium,
      bottom = LocalSuperSizes.current.spacing.small
    ),
  ) {
    Text(text = command.label)
  }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ReceiptTopBar(
  snapshot: ReceiptViewState
) = with(snapshot) {
  val actionBus = LocalActionBus.current
  // The permission state hands its result to PermissionResultAction, which is built on the same
  // action bus.
  val storagePermission = rememberPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionResultAction(actionBus))
  // The three web or service modes pad the toolbar with spacing.top, and all other modes use
  // spacing.bottom.
  val bottomPadding = when (mode) {
    ReceiptScreenModeType.PUBLIC_SERVICES, ReceiptScreenModeType.VOUCHER, ReceiptScreenModeType.RAILWAY ->
      LocalSuperSizes.current.spacing.top
    else -> LocalSuperSizes.current.spacing.bottom
  }
  // The toolbar, with the receipt's download and share buttons at its end
  Row(
    modifier = Modifier.layoutId(ReceiptLayoutId.TOOLBAR_CONTENT).padding(bottom = bottomPadding),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the title all the width the buttons leave free. An empty toolbarTitle falls
    // back to the payment_webview_screen_title string.
    showTitledCard(
      modifier = Modifier.weight(1f),
      title = toolbarTitle.ifEmpty { stringResource(R.string.payment_webview_screen_title) },
      centerTitle = true,
    )
    // The download (below Android 13 it asks for the storage permission first, with the rationale
    // dialog when one is due) and share buttons, shown while the state allows actions.
    ReceiptToolbarContent(snapshot, storagePermission, actionBus).invoke(this)
  }
}
