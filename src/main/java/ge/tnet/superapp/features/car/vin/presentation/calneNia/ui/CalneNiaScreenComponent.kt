/*
 * Renders the VIN summary screen. While the state is loading it shows a loading placeholder;
 * otherwise it shows a gradient-bordered section with a title, a body chosen by the UI state, and
 * a purchase action bar. Every composable reads a VinSummaryScreenState and sends user intents
 * through the LocalActionHandler dispatcher, so the screen keeps no state of its own except one
 * remembered interceptor. CalneNiaContent composes ToolBarTitle, CalneNiaBody and
 * DisplayAlertSnackBarContent. The body shows the VIN input in error style, a loading view, or
 * ProviderResultsList. The interceptor catches error-alert actions sent through the shared
 * dispatcher and turns them into an error snack bar for as long as the screen stays composed.
 */
package ge.tnet.superapp.features.car.vin.presentation.calneNia.ui

import app.ui.actionbar.commandActionBar
import app.ui.action2.ActionButtonModel
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.CommandAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import auth.vincode.ui.ConfigurationSection
import components.showTopAppBar
import androidx.compose.foundation.layout.Spacer
import app.ui.action2.Action
import app.ui.Spinner
import fullscreenloading.VinSummaryLoading
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.VinProviderThemeType
import java.util.UUID
import kotlinx.coroutines.launch
import app.ui.action2.LocalActionHandler
import app.ui3.ConfigScreen
import car.vin.selection.VinProviderSimpleSelectionSectionStateModel
import vin.VinSummaryScreenState
import app.layer.SectionWrapperScreenComponent
import app.ui.action2.ShowAlertSnackBarAction
import app.theme.sizes.LocalSuperColors as AppColors
import app.theme.sizes.LocalIsDarkTheme
import app.theme.sizes.LocalSuperImages
import purchase.PurchaseAction.InitiatePurchaseAction
import app.ui.action2.PopBackStackAction as NavigateBackAction
import purchase.PurchaseAction.CheckVinCodeAction as ResetVinCodeAction
import purchase.PurchaseAction.SelectVinCodeProvider as SelectVinCodeProviderAction
import purchase.PurchaseAction.ShowAlertSnackBar as ShowErrorAlertAction
import purchase.PurchaseAction.VinCodeInput as VinCodeChangedAction
import vin2.VinCodeField
import app.vin.loading.VinLoadingScreen

/**
 * Shows the optional car configuration, then one selectable row per provider. Selection lives in
 * the state, so checking a row only dispatches the provider id, and the row changes when a new
 * state arrives.
 */
@Composable
fun ProviderResultsList(modifier: Modifier = Modifier, state: VinSummaryScreenState) {
    val isDark = LocalIsDarkTheme.current
    val dispatcher = LocalActionHandler.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSuperImages.current.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.medium),
    ) {
        val carDetails = state.carDetails
        if (carDetails != null) {
            ConfigurationSection(configurationState = carDetails)
            Spacer(Modifier.height(LocalSuperImages.current.spacing.large))
        }
        // Rows follow the order of state.vinProviders. An empty list leaves only the configuration
        // section, or nothing at all when carDetails is null.
        state.vinProviders.forEach { vinCode ->
            val recordsString = stringResource(R.string.vin_code_provider_result_count, vinCode.records)
            val id = vinCode.provider.id
            val checkedState = vinCode.provider.isSelected
            val isEnabled = vinCode.provider.isSelectionEnabled
            val price = vinCode.provider.price
            val mediaList = vinCode.provider.media
            // If several media entries share a theme type, the first one wins. A missing entry
            // yields null here.
            val darkMedia = mediaList
                .firstOrNull { it.type == VinProviderThemeType.DARK }
                ?.value
            val lightMedia = mediaList
                .firstOrNull { it.type == VinProviderThemeType.LIGHT }
                ?.value
            // The provider logo depends on the current theme.
            val media = (if (isDark) darkMedia else lightMedia) ?: ""
            // The row's check callback reads the id from vinCode.provider at click time and
            // dispatches it as a provider-selection action.
            ConfigScreen(
                configurationState = VinProviderSimpleSelectionSectionStateModel(
                    id = id,
                    isProviderSelected = checkedState,
                    isProviderSelectionEnabled = isEnabled,
                    price = price,
                    vinProviderDescription = recordsString,
                    imageUrl = media,
                ),
                onCheckActionClicked = {
                    dispatcher.dispatch(SelectVinCodeProviderAction(vinCode.provider.id))
                },
            )
        }
    }
}

/**
 * Draws nothing. It only hooks an interceptor into the dispatcher for as long as the caller is in
 * composition.
 */
@Composable
fun DisplayAlertSnackBarContent() {
    val coroutineScope = rememberCoroutineScope()
    val dispatcher = LocalActionHandler.current
    val colors = AppColors
    val errorColor = colors.current.error.primary
    val alertSnackBarErrorTitle = stringResource(R.string.error_alert)

    val interceptorDispatcher = LocalActionHandler.current
    // Turns error alert actions into an error snack bar.
    val interceptor = remember {
        object : ActionDispatcherInterceptor {
            /**
             * Each remembered instance gets a fresh random id.
             */
            override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()
            override fun onAction(action: Action): Action? {
                return when (action) {
                    is ShowErrorAlertAction -> {
                        // dispatchSuspend needs a coroutine, so it runs in the composition-bound
                        // scope, and that scope is cancelled when this composable leaves. The
                        // snack bar id is the current time in milliseconds, as a string.
                        coroutineScope.launch {
                            dispatcher.dispatchSuspend(
                                ShowAlertSnackBarAction(
                                    AlertSnackBarData(
                                        id = System.currentTimeMillis().toString(),
                                        title = alertSnackBarErrorTitle,
                                        icon = R.drawable.ic_alert,
                                        type = AlertSnackBarType.ERROR,
                                        backgroundColor = errorColor,
                                    )
                                )
                            )
                        }
                        // The error-alert action comes back as null, and every other action is
                        // returned unchanged.
                        null
                    }

                    else -> action
                }
            }
        }
    }

    // With a Unit key the effect runs once per entry into composition. Leaving the screen removes
    // the interceptor, and error alerts stop being converted.
    DisposableEffect(Unit) {
        interceptorDispatcher.addInterceptor(interceptor)

        onDispose {
            interceptorDispatcher.removeInterceptor(interceptor)
        }
    }
}

@Composable
fun CalneNiaContent(state: VinSummaryScreenState) {
    // While isLoading is true, only the loading screen with its back action is shown, and the
    // interceptor below is not registered.
    if (state.isLoading) {
        VinSummaryLoading(NavigateBackAction)
    } else {
        // These three colours form the linear gradient that paints the section border.
        val gradientStart = Color(0xFF0F1721)
        val gradientMiddle = Color(0xFF19253A)
        val gradientEnd = Color(0xFF122448)

        val borderColor = listOf(gradientStart, gradientMiddle, gradientEnd)
        SectionWrapperScreenComponent(
            modifier = Modifier.fillMaxSize(),
            borderColor = Brush.linearGradient(borderColor),
            toolbarColor = AppColors.current.background.toolbar,
            borderOffsetX = (-1.5).dp,
            borderOffsetY = (-1.5).dp,
            header = {
                ToolBarTitle(state.uiState)
            },
            content = {
                CalneNiaBody(
                    state = state,
                )
            },
            actionBar = {
                if (state.uiState == UiState.OK) {
                    // An empty selected price gives the plain buying label. Otherwise the label is
                    // the checkout title, a space, then the price; for example, a price of "15.00"
                    // without tags yields "<checkout title> 15.00".
                    val purchaseMessage = if (state.selectedProviderPrice.isEmpty()) {
                        stringResource(R.string.buying_button)
                    } else {
                        val initialPurchaseButtonTitle =
                            stringResource(R.string.vin_code_initialize_checkout_button)
                        if (state.selectedProviderPrice.contains("<s>") &&
                            state.selectedProviderPrice.contains("</s>")
                        ) {
                            // Keep only the text after the struck-through old price.
                            val newPrice = state.selectedProviderPrice
                                .substringAfter("<s>")
                                .trimEnd()
                            "$initialPurchaseButtonTitle $newPrice"
                        } else
                            "$initialPurchaseButtonTitle ${state.selectedProviderPrice}"
                    }
                    // The bar appears only when uiState is OK. Its button is enabled by
                    // purchaseButtonIsEnabled and dispatches InitiatePurchaseAction.
                    commandActionBar(
                        action = ActionButtonModel(
                            label = purchaseMessage,
                            enabled = state.purchaseButtonIsEnabled,
                            action = InitiatePurchaseAction
                        ),
                    )
                }
            }
        )
        // It is drawn after the wrapper, so the spinner lies over the whole screen while purchase
        // initiation runs.
        if (state.initiatePurchaseLoading) {
            Spinner(modifier = Modifier.fillMaxSize())
        }

        // It is only called in the non-loading branch, so the interceptor is added once loading
        // ends and removed if loading starts again.
        DisplayAlertSnackBarContent()
    }
}

/**
 * The body is chosen by uiState. Error shows the VIN input, Loading shows a loading view, and
 * every other state, OK included, shows the provider list.
 */
@Composable
fun CalneNiaBody(state: VinSummaryScreenState) {
    val dispatcher = LocalActionHandler.current
    when (state.uiState) {
        is UiState.Error -> {
            // In the error state the field stays editable. Each edit dispatches the new value, the
            // field's action button dispatches the check-VIN action, and input is limited to
            // letters and digits, at most 17 characters.
            VinCodeField(
                modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.medium),
                value = state.vinCode,
                onActionClicked = { dispatcher.dispatch(ResetVinCodeAction) },
                onValueChange = { dispatcher.dispatch(VinCodeChangedAction(it)) },
                onCharFilter = { it.isLetterOrDigit() },
                isError = true,
                isEnabled = state.checkButtonIsEnabled,
                maxLength = 17,
            )
        }

        is UiState.Loading -> {
            VinLoadingScreen(modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.medium))
        }

        else -> {
            ProviderResultsList(state = state)
        }
    }
}

@Composable
fun ToolBarTitle(state: UiState) {
    // OK uses a title of its own; every other state shares the general VIN screen title.
    val title = if (state == UiState.OK) {
        stringResource(R.string.vin_code_screen_State_ok_title)
    } else {
        stringResource(R.string.vin_code_screen_title)
    }
    showTopAppBar(
        title = title,
        titleColor = AppColors.current.text.primary,
        centerTitle = true,
        showDivider = false,
        containerColor = Color.Transparent,
    )
}
