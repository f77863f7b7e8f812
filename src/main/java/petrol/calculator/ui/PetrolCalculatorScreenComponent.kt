/*
 * Renders a calculator screen in Compose from a single PetrolCalculatorScreenState, showing either
 * a full-size error view or a toolbar above a scrollable column holding the discount block, number
 * pad and save-to-history button. User input leaves these composables only as
 * PetrolCalculatorEvent values sent through the LocalActionHandler dispatcher, and each handler
 * here dispatches only while uiState is UiState.OK. Disabled parts are faded through a
 * graphicsLayer alpha taken from state.disabledContentAlpha. A snack bar interceptor is added to
 * the same action handler for as long as the screen stays composed.
 */
package petrol.calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import app.petrol.PetrolCalculatorScreenState
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.ui.PetrolCalculatorAction as PetrolCalculatorEvent
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.ui.AlertSnackBarInterceptor as SnackBarInterceptor
import app.ui.LayoutIds as TestTags
import components.showTopAppBar as IconActionToolbar
import badge.BadgeComponentConfiguration
import sylatix.DiscountBlock
import app.ui.action2.LocalActionHandler
import app.theme.sizes.LocalIsDark
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.ui.errorstate.ErrorStateScreen
import app.ui.action2.CommandAction
import app.actions.OutlinedActionButton
import app.ui2.ButtonIcon
import app.ui2.OutlinedButtonModel
import app.numpad.NumPadLayout as NumPadSpacer

@Composable
fun PetrolInputField(state: PetrolCalculatorScreenState) {
    val dispatcher = LocalActionHandler.current
    // Full opacity when the pad is enabled, otherwise the state's disabled alpha; for example, a
    // disabled pad with disabledContentAlpha 0.4 is drawn at 0.4. Keying on both values recomputes
    // it whenever either changes.
    val alpha = remember(state.numPadEnabled, state.disabledContentAlpha) {
        if (state.numPadEnabled) 1f else state.disabledContentAlpha
    }
    NumPadSpacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalSuperSizes.current.spacing.small)
            .graphicsLayer { this.alpha = alpha },
        state = state.inAppNumPadState,
        enabled = state.numPadEnabled,
        itemClicked = { key ->
            if (state.numPadEnabled && state.uiState is UiState.OK) {
                // Keys are forwarded only when the pad is enabled and the screen is in the OK
                // state, so presses during loading or error are dropped here even if the pad still
                // reports them.
                dispatcher.dispatch(PetrolCalculatorEvent.NumPadPressed(key))
            }
        }
    )
}

@Composable
fun ScreenContent(state: PetrolCalculatorScreenState) {

    val isDarkMode = LocalIsDark.current

    // Dark theme yields null so the plain theme background is used below, while light theme gets a
    // four-stop linear gradient; remembering on isDarkMode rebuilds the brush only when the theme
    // flips.
    val screenBackground = remember(isDarkMode) {
        if (isDarkMode) {
            null
        } else {
            Brush.linearGradient(
                colors = listOf(
                    Color(0xFFFDFDFD),
                    Color(0xFFF7FAFE),
                    Color(0xFFF3F9F8),
                    Color(0xFFDEECF3),
                )
            )
        }
    }
    val backgroundModifier = if (screenBackground != null)
        Modifier.fillMaxSize().background(screenBackground)
    else
        Modifier.fillMaxSize().background(LocalSuperColors.current.background.primary)

    // Children are matched to these constraints by layoutId, so Toolbar and MainContent must set
    // TOOLBAR_CONTENT and MAIN_CONTENT for this placement to apply to them.
    ConstraintLayout(
        constraintSet = ConstraintSet {
            val toolbar = createRefFor(TestTags.TOOLBAR_CONTENT)
            val mainContent = createRefFor(TestTags.MAIN_CONTENT)
            constrain(toolbar) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            constrain(mainContent) {
                // Main content runs from the toolbar's bottom edge to the parent's bottom, so it
                // sits directly under the toolbar.
                top.linkTo(toolbar.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // fillToConstraints makes the height equal to the space between the toolbar and
                // the bottom edge, which gives the scrolling column a bounded height to scroll
                // within.
                height = Dimension.fillToConstraints
            }
        },
        modifier = backgroundModifier,
    ) {
        // In the error state only the full-size retry view is composed, and the toolbar and main
        // content are left out entirely.
        if (state.uiState is UiState.Error) {
            ErrorRetryButton()

        } else {
            Toolbar(state = state)
            MainContent(state = state)
        }
        // Composed outside the branch so the snack bar interceptor stays registered in both the
        // error and normal states.
        DisplayAlertSnackBarContent()
    }
}

@Composable
fun ActionButtons(
    state: PetrolCalculatorScreenState,
) {
    val dispatcher = LocalActionHandler.current
    val isDark = LocalIsDark.current
    // Copies the widget state with its badge replaced by a BadgeComponentConfiguration built from
    // state.badge, or with a null badge when state.badge is null.
    val badgeState = remember(state.badge, state.petrolCounterWidgetState) {
        state.petrolCounterWidgetState.copy(
            badge = state.badge?.let {
                BadgeComponentConfiguration(
                    title = it.title,
                    imageUrl = it.imageUrl,
                    backgroundColors = it.backgroundColor,
                    textColors = it.textColor,
                    showTitle = it.showTitle,
                )
            }
        )
    }
    DiscountBlock(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.spacing.horizontalPadding),
        state = badgeState,
        onLongClick = {
            if (state.uiState is UiState.OK) {
                // A long click only needs the OK state, while dismiss and click below also require
                // enabledContent on the widget state.
                dispatcher.dispatch(PetrolCalculatorEvent.OpenDiscountInput)
            }
        },
        onDismiss = {
            if (state.uiState is UiState.OK && state.petrolCounterWidgetState.enabledContent)
                dispatcher.dispatch(PetrolCalculatorEvent.SwapInputMode)
        },
        onClick = {
            if (state.uiState is UiState.OK && state.petrolCounterWidgetState.enabledContent)
                dispatcher.dispatch(PetrolCalculatorEvent.SelectPetrol)
        },
        enabled = state.showPlaceHolders,
    )
}

@Composable
fun HistoryItem(
    state: PetrolCalculatorScreenState,
) {
    val dispatcher = LocalActionHandler.current
    val colors = LocalSuperColors.current
    // The button model is rebuilt only when the enabled flag or the title changes.
    val button = remember(state.saveToHistoryButtonEnabled, state.saveToHistoryButtonTitle) {
        OutlinedButtonModel(
            text = state.saveToHistoryButtonTitle,
            textColor = colors.brand.primary,
            icon = ButtonIcon(
                resId = R.drawable.ic_add_to_history,
                iconTint = colors.brand.primary
            ),
            backgroundColor = Color.White,
            borderColor = colors.content.outline,
            cornerRadius = 50.dp,
            enabled = state.saveToHistoryButtonEnabled
        )
    }
    val sizes = LocalSuperSizes.current
    // Same fading rule as the number pad: 1f while saving is possible, otherwise the disabled
    // alpha.
    val alpha = remember(
        state.saveToHistoryButtonEnabled,
        state.disabledContentAlpha
    ) { if (state.saveToHistoryButtonEnabled) 1f else state.disabledContentAlpha }

    OutlinedActionButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = sizes.spacing.horizontalPadding,
                top = sizes.spacing.regular,
                end = sizes.spacing.horizontalPadding
            )
            .graphicsLayer { this.alpha = alpha }
            .size(47.dp),
        configurationState = button,
        onActionClicked = {
            if (state.saveToHistoryButtonEnabled && state.uiState is UiState.OK)
                dispatcher.dispatch(PetrolCalculatorEvent.Save)
        }
    )
}


@Composable
fun MainContent(
    state: PetrolCalculatorScreenState,
) {
    // Children stack from top to bottom in call order: discount block, number pad, then the save
    // button, scrolling together when they outgrow the height given by the constraint layout.
    Column(
        modifier = Modifier
            .layoutId(TestTags.MAIN_CONTENT)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ActionButtons(state)

        PetrolInputField(state)

        HistoryItem(state)
    }
}

@Composable
fun DisplayAlertSnackBarContent() {
    val dispatcher = LocalActionHandler.current
    val colors = LocalSuperColors.current
    val coroutineScope = rememberCoroutineScope()
    // Reads the same composition local as dispatcher, so registration below happens on the handler
    // that the interceptor was built with.
    val interceptorDispatcher = LocalActionHandler.current

    // Created once with no remember keys, so the interceptor keeps the dispatcher, colors and
    // coroutine scope from the first composition.
    val alertSnackBarInterceptor = remember {
        SnackBarInterceptor(
            actionDispatcher = dispatcher,
            config = colors,
            scope = coroutineScope
        )
    }

    // Registered for as long as this content stays in composition
    DisposableEffect(key1 = Unit) {
        // The Unit key runs this once on entering composition; onDispose removes the very same
        // instance, so recompositions never add duplicates.
        interceptorDispatcher.addInterceptor(alertSnackBarInterceptor)
        onDispose {
            interceptorDispatcher.removeInterceptor(alertSnackBarInterceptor)
        }
    }
}

@Composable
fun ErrorRetryButton() {
    // Fills the screen with an error icon and a single always-enabled action whose label comes
    // from string resources and whose action is PetrolCalculatorEvent.Retry.
    ErrorStateScreen(
        modifier = Modifier
            .fillMaxSize(),
        icon = R.drawable.ic_error_placeholder_2,
        action = CommandAction(
            label = stringResource(id = R.string.action_repeat),
            enabled = true,
            action = PetrolCalculatorEvent.Retry
        )
    )
}

@Composable
fun Toolbar(
    state: PetrolCalculatorScreenState,
) {
    // The layoutId ties this toolbar to the TOOLBAR_CONTENT reference, which pins it to the top of
    // the constraint layout.
    IconActionToolbar(
        modifier = Modifier.layoutId(TestTags.TOOLBAR_CONTENT),
        title = state.screenTitle,
        showBackButton = state.showBackButton,
        centerTitle = false,
    )
}
