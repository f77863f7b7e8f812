/*
 * Builds the technical inspection screen in Compose. BannerSections wraps everything in a gradient
 * section with a transparent top bar. It turns the VehicleCheckState into banner and vehicle
 * number input configurations and passes them to ScreenContent. ScreenContent lays out the
 * banners, the input and two static info blocks, and forwards each user event to screen.commands.
 * SnackBarContent draws nothing; it registers an interceptor that turns snack bar events into
 * alert snack bar actions.
 */
package technical.inspection.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.ui.action2.LocalActionDispatcher
import app.action.addInterceptor
import app.banner4.BannerComponent
import app.layer.SectionWrapperScreenComponent
import app.ui.action2.ShowAlertSnackBarAction
import app.snackbar.events.ShowSnackBarEvent.ShowSnackBar as ShowSnackBarTypedEvent
import androidx.compose.foundation.layout.Spacer
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import components.showTopAppBar
import app.vehicle.check.VehicleCheckContract
import app.vehicle.check.VehicleCheckContract.VehicleCheckState
import banner.model.BannerComponentConfiguration
import banner.model.BannerItem
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.ui.models.UiState
import infoblock.InfoBlockComponent
import infoblock.InfoBlockComponentConfiguration as InfoBlockConfiguration
import kotlinx.coroutines.launch
import vehicle.number.input.MelveViaInput
import vehicle.number.input.VehicleNumberInputComponentConfiguration

/**
 * Stateless layout: all data comes in through the two configurations. The banner's notification
 * click calls onCheck and the banner click calls onDismiss, so swapping these lambdas changes
 * which command each gesture triggers.
 */
@Composable
fun ScreenContent(
  screen: VehicleCheckContract,
  bannerConfig: BannerComponentConfiguration,
  inputConfiguration: VehicleNumberInputComponentConfiguration,
) {
  val actionDispatcher = LocalActionDispatcher.current
  // The focus manager is held so the input's click handler can drop focus from the text field.
  val filterState = LocalFocusManager.current
  BannerComponent(
      modifier = Modifier.padding(
          top = LocalSuperImages.current.spacing.spacing_16,
          bottom = LocalSuperImages.current.spacing.spacing_24,
      ),
      configuration = bannerConfig,
      onNotificationClick = { screen.commands.onCheck() },
      onBannerClick = { screen.commands.onDismiss() },
  )
  // On click, focus is cleared with force set to true before onClear runs, so the field loses
  // focus even if it is capturing it. Text changes are passed straight through to
  // onVehicleNumberInput.
  MelveViaInput(
      modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.spacing_32),
      configuration = inputConfiguration,
      onTextChanged = {
        `it` -> screen.commands.onVehicleNumberInput(`it`)
      },
      onClick = {
        filterState.clearFocus(true)
        screen.commands.onClear()
      },
  )
  Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.large))
  InfoRows()
}

/**
 * Two side-by-side info blocks built only from string resources and theme colors, so they never
 * change with screen state.
 */
@Composable
fun InfoRows() {
  Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = LocalSuperImages.current.spacing.spacing_24),
      horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.medium),
  ) {
    val dateText = stringResource(id = R.string.tech_inspection_date_info_text)
    InfoBlockComponent(
        configuration = InfoBlockConfiguration(
            iconRes = R.drawable.ic_calendar,
            iconTint = LocalSuperColors.current.warning.base,
            title = dateText,
        ),
    )
    val notificationText = stringResource(id = R.string.tech_inspection_notification_info_text)
    InfoBlockComponent(
        configuration = InfoBlockConfiguration(
            iconRes = R.drawable.ic_notification,
            iconTint = LocalSuperColors.current.alert.primary,
            title = notificationText,
        ),
    )
  }
}

@Composable
fun BannerSections(screen: VehicleCheckContract, state: VehicleCheckState) {
  // The gradient ends at Offset.Infinite, so it runs from the top-left corner to the far corner of
  // whatever size the section gets.
  SectionWrapperScreenComponent(
      modifier = Modifier.fillMaxSize(),
      brush = Brush.linearGradient(
          colors = listOf(
              Color(0xFF0F1721),
              Color(0xFF19253A),
              Color(0xFF122448),
          ),
          start = Offset.Zero,
          end = Offset.Infinite,
      ),
      brushColor = LocalSuperColors.current.background.primary,
      defaultContentHeight = 350,
      screenTitle = {
        ScreenTitle()
      },
      defaultContent = {
        val bannerConfig = BannerComponentConfiguration(
            // The state keeps the newest banner first; the pager shows the last page as the newest.
            banners = state.banners.asReversed().map(
            transform = { bannerState ->
              val loading = state.uiState == UiState.Loading
              val notificationLoading = state.notificationState == UiState.Loading
              when {
                // The error check comes first, so a banner that has both an errorType and an
                // inspectDate renders as an error banner. While uiState is Loading, every banner
                // kind shows its placeholder.
                bannerState.errorType != null -> BannerItem.ErrorBannerItem(
                    title = bannerState.title,
                    description = bannerState.description,
                    showPlaceholder = loading,
                    date = bannerState.inspectDate,
                    errorType = bannerState.errorType,
                )
                // Only non-error banners with a date get the notification toggle. The single
                // notificationState flag marks every such banner as in progress at once. For
                // example, state banners [A newest, B] become pager pages [B, A], and each dated
                // one spins while a notification request loads.
                bannerState.inspectDate != null -> BannerItem.MelveViaBannerItem(
                    title = bannerState.title,
                    description = bannerState.description,
                    showPlaceholder = loading,
                    date = bannerState.inspectDate,
                    isNotificationActive = bannerState.isNotificationActive,
                    notificationInProgress = notificationLoading,
                    backgroundColor = bannerState.backgroundColor,
                    image = bannerState.image,
                )
                else -> BannerItem.DefaultInfoBannerItem(
                    title = bannerState.title,
                    description = bannerState.description,
                    showPlaceholder = loading,
                )
              }
            },
        ),
)
        val configuration = VehicleNumberInputComponentConfiguration(
            vehicleNumber = state.vehicleNumber,
            enabled = state.inputEnabled,
            inProgress = state.uiState == UiState.Loading,
        )
        ScreenContent(
            screen = screen,
            bannerConfig = bannerConfig,
            inputConfiguration = configuration,
        )
        SnackBarContent()
      },
  )
}

/**
 * The snack bar id is the current time in milliseconds as a string, so two events in the same
 * millisecond get the same id.
 */
@Composable
fun SnackBarContent() {
  // The dispatch is launched in a scope tied to this composable's place in the composition, so it
  // stops when the composable leaves.
  val scope = rememberCoroutineScope()
  val actionDispatcher = LocalActionDispatcher.current
  // The success color is read here, during composition, and captured by the interceptor lambda for
  // later dispatches.
  val color = LocalSuperColors.current.success.color
  // Re-dispatches intercepted snack bar events as alert snack bars in the success color.
  addInterceptor<ShowSnackBarTypedEvent> { message ->
    scope.launch {
      actionDispatcher.dispatch(
          action = ShowAlertSnackBarAction(
              data = AlertSnackBarData(
                  id = System.currentTimeMillis().toString(),
                  title = message.title,
                  icon = message.icon,
                  type = message.type,
                  backgroundColor = color,
              ),
          ),
      )
    }
  }
}

/**
 * The container is transparent so the section's gradient shows behind the title bar, and the title
 * and right action use the primary text color.
 */
@Composable
fun ScreenTitle() {
  showTopAppBar(
      title = stringResource(id = R.string.tech_inspection_screen_title),
      titleColor = LocalSuperColors.current.text.primary,
      actionRightTint = LocalSuperColors.current.text.primary,
      containerColor = Color.Transparent,
  )
}
