/*
 * Builds a Compose payment summary screen that collects one state flow from a Hilt-provided view
 * model and shows a toolbar, a scrollable summary list and a pay action bar inside one
 * ConstraintLayout. The three main pieces find their slots through PaymentSummaryLayoutId values
 * set with layoutId, so each must carry its id for the constraint set to place it. Clicks handled
 * here are not sent to the view model directly; they become actions sent through the
 * LocalActionDispatcher read from composition. An error state either navigates to an out-of-stock
 * dialog or shows a snackbar, and a loading state adds a LoadingBar. The smaller composables are
 * rows and an input field that take their colors, sizes and text styles from the Local theme
 * providers.
 */
package paymentsummary

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.draw.clip
import app.navigation.encodeUrlArgument
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsDeliveryOptionsStateModel
import ge.tnet.superapp.features.payment.presentation.summary.vm.PaymentSummaryScreenViewModel
import app.ui.actionbar.commandActionBar as actionBar
import checkout.actions.CheckoutAction as PaymentSummaryAction
import components.showTopAppBar as AppToolbar
import app.ui.LoadingBar
import app.ui.components.AppDivider as Separator
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import inputs.InputFieldType
import app.ui.action2.CommandAction
import app.ui.action2.NavigateAction
import app.ui.action2.LocalActionDispatcher
import app.error.OutOfStockException
import selection.SelectionField
import app.payment.state.PaymentSummaryScreenState
import app.personalid.TextFieldComponent as SuperTextField
import app.ui.action2.PopBackStackAction

@Composable
fun PaymentSummaryScreen(model: PaymentSummaryScreenViewModel = hiltViewModel()) {
    // Each new value from the view model's state flow recomposes the whole screen.
    val state by model.state.collectAsState()
    // Copying the UI state into a local val lets the `is UiState.Error` checks below smart-cast
    // it, which the delegated `state` property does not allow.
    val uiState = state.state
    val actionDispatcher = LocalActionDispatcher.current
    val snackBarHostState = remember { SnackbarHostState() }

    ConstraintLayout(
        modifier = Modifier.fillMaxSize().navigationBarsPadding()
            .background(LocalSuperColors.current.background.secondary),
        // Toolbar on top, pay button at the bottom, summary list in between
        constraintSet = ConstraintSet {
            val toolbar = createRefFor(PaymentSummaryLayoutId.TOOLBAR_CONTENT)
            val mainContent = createRefFor(PaymentSummaryLayoutId.MAIN_CONTENT)
            val bottomContent = createRefFor(PaymentSummaryLayoutId.BOTTOM_CONTENT)
            constrain(toolbar) {
                top.linkTo(parent.top)
            }
            constrain(mainContent) {
                top.linkTo(toolbar.bottom)
                bottom.linkTo(bottomContent.top)
                // fillToConstraints stretches the summary list to exactly the space between the
                // toolbar's bottom and the action bar's top, so the list scrolls inside that gap
                // rather than running under the pay button.
                height = Dimension.fillToConstraints
            }
            constrain(bottomContent) {
                bottom.linkTo(parent.bottom)
            }
        },
    ) {
        ToolbarTitle(
            title = state.title,
        )
        SummaryCard(
            paymentSummaryScreenState = state
        )
        PayButton(
            title = state.totalAmount,
            actionEnable = state.paymentAvailable
        )

        // The loading bar is added next to the content rather than in place of it, so the toolbar,
        // list and pay button stay composed while loading.
        if (state.state is UiState.Loading) {
            LoadingBar()
        }
        if (uiState is UiState.Error) {
            if (uiState.throwable is OutOfStockException) {
                // This reads the same error as uiState through an explicit cast; a null message
                // becomes an empty string before encoding, giving the route
                // "OutOfStockDialogScreen?title=".
                val message = (state.state as UiState.Error).throwable.message
                // The message travels as a route argument, so it is encoded first
                LaunchedEffect(uiState) {
                    actionDispatcher.dispatch(
                        NavigateAction("OutOfStockDialogScreen?title=" + (message ?: "").encodeUrlArgument())
                    )
                }
            } else {
                val errorBody = stringResource(R.string.error_alert)
                // Keyed on Unit, the snackbar is shown once while this branch stays composed; it
                // shows again only if the branch leaves composition and later returns.
                LaunchedEffect(Unit) { snackBarHostState.showSnackbar(errorBody) }
                SnackbarHost(hostState = snackBarHostState) { Snackbar(snackbarData = it) }
            }
        }
    }
}

/**
 * Draws a back arrow button that dispatches PopBackStackAction through the dispatcher instead of
 * calling a navigation controller itself.
 */
@Composable
fun SummaryBackground() {
    val actionDispatcher = LocalActionDispatcher.current
    val padding = LocalSuperSizes.current.spacing.large
    TextButton(
        onClick = { actionDispatcher.dispatch(PopBackStackAction) },
        modifier = Modifier.padding(start = padding, top = padding),
        colors = ButtonDefaults.textButtonColors(
            contentColor = LocalSuperColors.current.brand.primary,
            disabledContentColor = LocalSuperColors.current.neutral.primary,
        ),
    ) {
        // A null contentDescription leaves the icon without its own accessibility label.
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
fun DeliveryOptionsSection(
    detailState: DetailStateModel,
    deliveryOption: DetailsDeliveryOptionsStateModel,
) {
    val actionDispatcher = LocalActionDispatcher.current
    val spacing = LocalSuperSizes.current.spacing.components
    Column(
        modifier = Modifier
            .padding(horizontal = spacing),
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
        horizontalAlignment = Alignment.Start,
    ) {

        // With deliveryOptions null, string templates print "null", so the title reads "null -
        // null".
        val deliveryOptionTitle: String =
            "${detailState.deliveryOptions?.title} - ${detailState.deliveryOptions?.description}"

        // Selection is decided with equals, comparing the option held in detailState against the
        // option this section is drawn for.
        val isSelected = detailState.deliveryOptions == deliveryOption

        // The field is enabled only for the selected option, and clicking wraps a
        // SelectDeliveryOption command in a CommandAction carrying the same title and selection
        // flag, then dispatches that action's action property.
        SelectionField(
            modifier = Modifier,
            title = deliveryOptionTitle,
            enabled = isSelected,
            text = LocalSuperColors.current.brand.primary,
            label = LocalSuperColors.current.text.secondary,
            placeholder = LocalSuperColors.current.text.secondary,
            onClick = {
                val command = PaymentSummaryAction.SelectDeliveryOption(detailState.deliveryOptions)
                actionDispatcher.dispatch(
                    CommandAction(
                        deliveryOptionTitle,
                        isSelected,
                        command
                    ).action
                )
            },
        )
        Separator()
    }
}

@Composable
fun PayButton(
    title: String,
    actionEnable: Boolean
) {
    // The total amount is a format argument of the resource string, so its position in the label
    // comes from the string resource.
    val payButtonTitle = stringResource(R.string.payment_summary_screen_payment_action, title)

    // The layoutId here is what puts the action bar in the BOTTOM_CONTENT slot; actionEnable
    // becomes the CommandAction's enabled flag that decides whether PayAction can fire.
    actionBar(
        Modifier.layoutId(PaymentSummaryLayoutId.BOTTOM_CONTENT),
        CommandAction(
            payButtonTitle,
            actionEnable,
            PaymentSummaryAction.PayAction
        )
    )
}

@Composable
fun SummaryCard(paymentSummaryScreenState: PaymentSummaryScreenState) {
    val actionDispatcher = LocalActionDispatcher.current
    val padding = LocalSuperSizes.current.spacing.small
    // Clipping comes before background so only the top corners are rounded, with the small spacing
    // value as their radius. Rows come from DetailsLazyListBuilder, which gets the dispatcher and
    // the full screen state.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = padding, topEnd = padding))
            .background(LocalSuperColors.current.background.primary)
            .layoutId(PaymentSummaryLayoutId.MAIN_CONTENT),
        contentPadding = PaddingValues(bottom = LocalSuperSizes.current.spacing.components),
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
        content = DetailsLazyListBuilder(actionDispatcher, paymentSummaryScreenState),
    )
}

@Composable
fun LabelValueRow(label: String, value: String) {
    val spacing = LocalSuperSizes.current.spacing
    // Padding is uneven, with a larger end and bottom than start and top, so rows do not sit
    // symmetric inside their container.
    Row(
        modifier = Modifier
            .padding(
                start = spacing.medium,
                top = spacing.small,
                end = spacing.large,
                bottom = spacing.large
            ),
    ) {
        Text(
            text = label,
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.bodyText2
        )
        // The weighted spacer takes all leftover width, pushing the value to the row's end
        // whatever the label length.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            color = LocalSuperColors.current.brand.primary,
            style = LocalSuperTypography.current.bodyText2
        )
    }
}

@Composable
fun ToolbarTitle(title: String) {
    AppToolbar(
        Modifier.layoutId(PaymentSummaryLayoutId.TOOLBAR_CONTENT),
        title
    )
}

@Composable
fun PriceRow(label: String, price: String) {
    Column(
        modifier = Modifier.padding(horizontal = LocalSuperSizes.current.spacing.components),
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.large),
    ) {
        Text(
            text = label,
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.bodyText3
        )
        // An empty price hides the second line, leaving just the label.
        if (price.isNotEmpty()) {
            Text(
                text = buildAnnotatedString {
                    // Only the price span takes the brand color and bodyText3's font family; the
                    // prefix and the space keep the bodyText2 style and primary text color.
                    append(stringResource(R.string.payment_summary_screen_price))
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = LocalSuperColors.current.brand.primary,
                            fontFamily = LocalSuperTypography.current.bodyText3.fontFamily,
                        )
                    ) {
                        append(price)
                    }
                },
                color = LocalSuperColors.current.text.primary,
                style = LocalSuperTypography.current.bodyText2,
            )
        }
    }
}

@Composable
fun PaymentInputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorMessage: String? = null,
    label: String? = null,
    placeholder: String? = null,
    inputType: InputFieldType,
) {
    // Focus is cleared when the keyboard's Done action fires, which is the only IME action this
    // field sets.
    val focusManager = LocalFocusManager.current
    // Maps the input type, by its position, to the keyboard shown
    val keyboardType = when (inputType.ordinal) {
        // The mapping depends on declaration order, so reordering or adding InputFieldType entries
        // changes which keyboard appears, and any ordinal above 9 throws
        // NoWhenBranchMatchedException during composition.
        0, 9 -> KeyboardType.Text
        1 -> KeyboardType.Ascii
        2 -> KeyboardType.Number
        3 -> KeyboardType.Phone
        4 -> KeyboardType.Uri
        5 -> KeyboardType.Email
        6 -> KeyboardType.Password
        7 -> KeyboardType.NumberPassword
        8 -> KeyboardType.Decimal
        else -> throw NoWhenBranchMatchedException()
    }
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done)
    val keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
    val shape = RoundedCornerShape(LocalSuperSizes.current.corners.small)
    // A disabled field gets the neutral color as its background, so disabled state is shown by
    // fill as well as by the disabled text color.
    val backgroundColor = if (enabled) {
        LocalSuperColors.current.background.primary
    } else {
        LocalSuperColors.current.neutral.primary
    }
    // All three indicator colors are transparent, so the field never draws an underline; errors
    // show only through isError and the supporting text.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = LocalSuperColors.current.text.primary,
        disabledTextColor = LocalSuperColors.current.text.disabled,
        backgroundColor = backgroundColor,
        cursorColor = LocalSuperColors.current.brand.primary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
    // The error message goes in as supportingText, and singleLine keeps Enter from adding new
    // lines.
    SuperTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        isError = isError,
        supportingText = errorMessage,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = shape,
        colors = colors,
    )
}
