/*
 * Renders the currency converter screen inside a ConstraintLayout positioned by
 * ConverterConstraints and the ConverterLayoutId ids. An Error uiState shows only an error screen
 * with a retry action; otherwise a title bar and a scrolling column hold the converter widget and
 * the num pad. Input is not applied here: handler objects and the num pad callback dispatch
 * actions to LocalActionDispatcher, and this code only reads state.
 */
package currency.converter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.ui.action2.ActionButton
import renvevex.CurrencyAction
import currency.converter2.CurrencyConverterScreenState
import currency.ui.CurrencyConverter
import app.ui.errorstate.ErrorStateScreen
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.converter.ui.CurrencyConverterAlertSnackBarInterceptor as AlertSnackBarInterceptor
import app.ui.action2.LocalActionDispatcher
import app.numpad.NumPadLayout
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalIsDarkTheme
import app.theme.sizes.LocalSuperSizes
import components.showTopAppBar

@Composable
fun CurrencyConverterScreen(
    state: CurrencyConverterScreenState
) {
    val isDarkTheme = LocalIsDarkTheme.current
    val darkBackground = LocalAppColors.current.background.primary
    // Dark theme uses a solid background, light theme a soft gradient
    val backgroundBrush = remember(isDarkTheme) {
        val colors = if (isDarkTheme) {
            // Repeating one color makes the vertical gradient a flat fill.
            listOf(darkBackground, darkBackground)
        } else {
            listOf(
                Color(0xFFFDFDFD),
                Color(0xFFF7FAFE),
                Color(0xFFF3F9F8),
                Color(0xFFDEECF3)
            )
        }
        Brush.verticalGradient(colors)
    }
    // Padding comes after background, so the background covers the full size while children are
    // inset by the horizontal screen spacing.
    val modifier = Modifier
        .fillMaxSize()
        .background(backgroundBrush)
        .padding(horizontal = LocalSuperSizes.current.spacing.screenHorizontal)

    ConstraintLayout(
        constraintSet = ConstraintSet(ConverterConstraints),
        modifier = modifier
    ) {
        if (state.uiState is UiState.Error) {
            ConverterErrorContent()
        } else {
            ScreenTitle()
            ConverterContent(state)
        }
        // Composed outside the branch, so it stays in composition whether or not uiState is Error.
        DisplayAlertSnackBarContent()
    }
}

@Composable
fun ConverterNumPad(
    state: CurrencyConverterScreenState
) {
    val onEvent = LocalActionDispatcher.current
    // The num pad is dimmed while input is disabled
    val numPadAlpha = remember(state.numPadEnabled) {
        if (state.numPadEnabled) 1.0f else 0.3f
    }
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = LocalSuperSizes.current.spacing.numPadTop)
        .graphicsLayer { alpha = numPadAlpha }

    NumPadLayout(
        modifier,
        state.inAppNumPadState,
        { key ->
            // Keys are only handled while enabled and the rates are loaded
            if (state.numPadEnabled && state.uiState is UiState.OK) {
                onEvent.dispatch(CurrencyAction.NumPadItemClicked(key))
            }
        },
        state.numPadEnabled,
        LocalSuperSizes.current.spacing.numPadRows
    )
}

@Composable
fun ConverterContent(
    state: CurrencyConverterScreenState
) {
    val onEvent = LocalActionDispatcher.current
    Column(
        modifier = Modifier
            .layoutId(ConverterLayoutId.MAIN_CONTENT)
            .verticalScroll(rememberScrollState())
    ) {
        CurrencyConverter(
            configurationState = state.converterWidget,
            enabled = state.uiState is UiState.Loading,
            selectionClicked = MivaVelNavigation(onEvent, state),
            selectInput = CurrencySelectedHandler(onEvent),
            switchCurrencies = AcceptClickedHandler(onEvent),
            selectCurrency = ConverterInputHandler(onEvent)
        )
        ConverterNumPad(state)
    }
}

@Composable
fun ScreenTitle() {
    showTopAppBar(
        modifier = Modifier.layoutId(ConverterLayoutId.TOOLBAR_CONTENT),
        title = stringResource(R.string.currency_converter_screen_title),
        showBackButton = false,
        showDivider = false,
        centerTitle = true
    )
}

@Composable
fun DisplayAlertSnackBarContent() {
    val coroutineScope = rememberCoroutineScope()
    val onEvent = LocalActionDispatcher.current
    val colors = LocalAppColors.current
    val dispatcher = LocalActionDispatcher.current
    // Created once while this composable stays in composition; later changes to the dispatcher,
    // colors or scope do not reach the interceptor.
    val interceptor = remember {
        AlertSnackBarInterceptor(onEvent, colors, coroutineScope)
    }
    // Keyed on Unit, the effect runs once on entering composition and its result is disposed only
    // when this composable leaves, not on recomposition.
    DisposableEffect(Unit, AlertSnackBarEffect(dispatcher, interceptor))
}

@Composable
fun ConverterErrorContent() {
    ErrorStateScreen(
        modifier = Modifier.fillMaxSize(),
        icon = 2131230861,
        action = ActionButton(
            stringResource(R.string.action_repeat),
            true,
            CurrencyAction.GetData
        )
    )
}
