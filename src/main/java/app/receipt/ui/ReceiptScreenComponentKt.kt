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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.OrderType
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.presentation.orderReceipt.vm.ReceiptViewScreenViewModel
import kotlinx.coroutines.launch
import app.ui.action2.Action
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import app.ui.action2.LocalActionBus
import app.action.local.addInterceptor
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalIsDarkTheme
import app.theme.sizes.LocalSuperSizes
import app.theme.colors.brandShade047
import app.theme.colors.darkForeground
import app.ui.LoadingBar
import app.ui.WebPage
import app.ui.showTitledCard
import app.ui.actionbar.commandActionBar
import app.receipt.ReceiptAction
import app.receipt.ReceiptAlert
import app.receipt.order.ReceiptOrderInfo
import app.receipt.state.ReceiptViewState

@Composable
internal fun ReceiptViewScreenComponent(
  model: ReceiptViewScreenViewModel = viewModel()
) {
  val snapshot by model.state.collectAsState()
  val actionBus = LocalActionBus.current
  // Keyed on isCompleted, so OnPageFinished is dispatched once each time the value turns true, not
  // on every state emission; a null orderInfo never dispatches.
  LaunchedEffect(snapshot.orderInfo?.isCompleted) {
    if (snapshot.orderInfo?.isCompleted == true) {
      actionBus.dispatch(ReceiptAction.OnPageFinished)
    }
  }
  val screenState = snapshot.screenState
  ConstraintLayout(
    modifier = Modifier.fillMaxSize().background(
      when (screenState) {
        ReceiptScreenModeType.PUBLIC_SERVICES, ReceiptScreenModeType.VOUCHER, ReceiptScreenModeType.RAILWAY ->
          LocalAppColors.current.brand.brandShade001
        else -> LocalAppColors.current.brand.brandShade002
      }
    ),
    // Toolbar on top, the bottom bar at the bottom and the main content in between
    constraintSet = ConstraintSet {
      val toolbar = createRefFor(ReceiptLayoutId.TOOLBAR_CONTENT)
      val content = createRefFor(ReceiptLayoutId.MAIN_CONTENT)
      val bottomBar = createRefFor(ReceiptLayoutId.BOTTOM_CONTENT)
      constrain(toolbar) {
        top.linkTo(parent.top)
      }
      constrain(bottomBar) {
        bottom.linkTo(parent.bottom)
      }
      constrain(content) {
        top.linkTo(toolbar.bottom)
        // The content stops above the bottom bar only in PUBLIC_SERVICES mode, the one mode where
        // ReceiptBottomButton is composed; otherwise it runs to the bottom of the parent.
        bottom.linkTo(if (screenState == ReceiptScreenModeType.PUBLIC_SERVICES) bottomBar.top else parent.bottom)
        height = Dimension.fillToConstraints
      }
    }
  ) {
    ReceiptTopBar(snapshot)
    ReceiptContent(snapshot)
    if (snapshot.screenState == ReceiptScreenModeType.PUBLIC_SERVICES) {
      ReceiptBottomButton(snapshot.screenState, snapshot.subTitle, snapshot.helperText)
    }
    // Composed after the content, so the opaque box and LoadingBar cover everything while loading.
    if (snapshot.viewState is UiState.Loading) {
      Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.brand.brandShade002))
      LoadingBar()
    }
    DisplayAlertSnackBarContent()
  }
}

@Composable
internal fun ToolbarIconButton(iconRes: Int, onClick: () -> Unit) {
  // remember(onClick) keeps the same wrapper lambda while the same onClick instance is passed.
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
    if (orderType == OrderType.LINK) {
      val actionBus = LocalActionBus.current
      when (screenState) {
        ReceiptScreenModeType.VOUCHER ->
          ReceiptWebView(modifier = Modifier.fillMaxSize(), url = url, onAction = { actionBus.dispatch(it) })
        ReceiptScreenModeType.RAILWAY -> {
          // The whole URL, not just the query, is lowercased: a url of "Receipt/A1" in dark theme
          // becomes "receipt/a1?theme=dark".
          val themeType = if (isDarkTheme) "DARK".lowercase() else "LIGHT".lowercase()
          val urlForRailway = "$url?theme=${themeType}".lowercase()
          ReceiptWebView(modifier = Modifier.fillMaxSize(), url = urlForRailway, onAction = { actionBus.dispatch(it) })
        }
        else -> WebPage(modifier = Modifier.fillMaxSize(), url = url, onAction = { actionBus.dispatch(it) })
      }
    } else {
      // With a null orderInfo the box stays empty.
      orderInfo?.let {
        ReceiptOrderInfo(
          modifier = Modifier.fillMaxSize().padding(
            start = LocalSuperSizes.current.spacing.large,
            end = LocalSuperSizes.current.spacing.large
          ),
          receiptOrderInfo = it
        )
      }
    }
  }
}

@Composable
internal fun DisplayAlertSnackBarContent() {
  val scope = rememberCoroutineScope()
  val actionBus = LocalActionBus.current
  val isDarkTheme = LocalIsDarkTheme.current
  val defaultBackgroundColor = LocalAppColors.current.surface.brandShade037
  // These colours are recomputed only when isDarkTheme changes.
  val snackBarBackgroundColor = remember(isDarkTheme) { if (isDarkTheme) Color.Black else defaultBackgroundColor }
  val snackBarEndIconColor = remember(isDarkTheme) { if (isDarkTheme) darkForeground else brandShade047 }
  // Shows intercepted receipt alerts as snack bars
  addInterceptor<ReceiptAlert> { alert ->
    scope.launch {
      actionBus.dispatch(alert.toSnackBar(snackBarBackgroundColor, snackBarEndIconColor))
    }
  }
}

@Composable
internal fun ReceiptBottomButton(screenState: ReceiptScreenModeType, amountText: String, bottomText: String) {
  val actionName = when (screenState) {
    ReceiptScreenModeType.PUBLIC_SERVICES -> stringResource(R.string.receipts_picker_screen_change_reservation)
    else -> stringResource(R.string.empty_placeholder)
  }
  val action: Action = when (screenState) {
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
  commandActionBar(
    modifier = Modifier.layoutId(ReceiptLayoutId.BOTTOM_CONTENT),
    action = command,
    additionalContent = additionalContent,
  )
}

@Composable
internal fun ReceiptActionButton(command: CommandAction) {
  val actionBus = LocalActionBus.current
  Button(
    onClick = { actionBus.dispatch(command.action) },
    modifier = Modifier.fillMaxWidth().padding(
      start = LocalSuperSizes.current.spacing.medium,
      end = LocalSuperSizes.current.spacing.medium,
      bottom = LocalSuperSizes.current.spacing.small
    ),
  ) {
    Text(text = command.titleText)
  }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ReceiptTopBar(
  snapshot: ReceiptViewState
) = with(snapshot) {
  val actionBus = LocalActionBus.current
  // The download is dispatched only if the user grants the permission; a denial does nothing.
  val storagePermission = rememberPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE) { granted ->
    if (granted) actionBus.dispatch(ReceiptAction.DownloadReceipt)
  }
  // Uses the same three modes that pick brandShade001 as the screen background.
  val bottomPadding = when (screenState) {
    ReceiptScreenModeType.PUBLIC_SERVICES, ReceiptScreenModeType.VOUCHER, ReceiptScreenModeType.RAILWAY ->
      LocalSuperSizes.current.spacing.top
    else -> LocalSuperSizes.current.spacing.bottom
  }
  showTitledCard(
    modifier = Modifier.layoutId(ReceiptLayoutId.TOOLBAR_CONTENT).padding(bottom = bottomPadding),
    title = title.ifEmpty { stringResource(R.string.payment_webview_screen_title) },
    actions = {
      if (orderType != OrderType.LINK) {
        ToolbarIconButton(R.drawable.ic_download) {
          // If the permission is already granted, the download starts at once. Otherwise the
          // request is launched and the callback on storagePermission starts the download once it
          // is granted.
          if (storagePermission.status.isGranted) {
            actionBus.dispatch(ReceiptAction.DownloadReceipt)
          } else {
            storagePermission.launchPermissionRequest()
          }
        }
      }
    },
    centeredTitle = true,
  )
}
