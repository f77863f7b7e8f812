/*
 * Renders the checkout options screen from the view model's state flow: a toolbar, then either a
 * full-screen advanced-error view or the options list with a payment bar, plus a progress
 * indicator that fades in while loading. ConstraintLayout places children by their layoutId, so
 * each positioned child must carry one of the CheckoutOptionsLayoutId values used in the
 * ConstraintSet. User input leaves the screen as actions dispatched through ActionHandlerLocal,
 * such as the checkout event, back navigation and URL opening, rather than as callbacks.
 * TermsAgreement and InfoRow are not used by the other composables in this file.
 */
package app.ui.checkout

import app.ui.actionbar.commandActionBar
import app.ui.action2.ActionHandlerLocal
import app.ui.action2.CommandAction
import actions.OpenUrlAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.error.OutOfStockException
import app.ui.errorstate.ErrorStateScreen
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CardProcessingType
import app.core.errors.AdvancedErrorException
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutOptionsModel
import ge.tnet.superapp.features.payment.presentation.checkoutOptions.model.CheckoutOptionsSumModel
import ge.tnet.superapp.features.payment.presentation.checkoutOptions.vm.CheckoutOptionsScreenViewModel
import java.text.DecimalFormat
import theme.colors.BrandColorValues
import app.payment.model2.PaymentEvent
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import components.showTopAppBar as SuperToolbar

@Composable
fun CheckoutOptionsScreen(model: CheckoutOptionsScreenViewModel = hiltViewModel()) {

    val actionHandler = ActionHandlerLocal.current
    // collectAsState subscribes to model.state while the screen is composed, so every emission
    // recomposes the whole screen with the new title, items, sum model and card processing type.
    val uiState = model.state.collectAsState()
    // Copied into a local so the smart casts in the error checks below apply to this value rather
    // than to the changing state property.
    val rootState = uiState.value.state
    // Remembered so the snackbar host keeps its queue across recompositions.
    val scaffoldState = remember { SnackbarHostState() }
    // The bottom bar is treated as absent only for an advanced error state. The constraint set
    // below reads this value to decide where the main content ends.
    val isBottomContentVisible = !(rootState is UiState.Error && rootState.throwable is AdvancedErrorException)
    ConstraintLayout(
        constraintSet =
            ConstraintSet {
                // These refs are matched to the children that pass the same id to
                // Modifier.layoutId.
                val toolbar = createRefFor(CheckoutOptionsLayoutId.TOOLBAR_CONTENT)
                val mainContent = createRefFor(CheckoutOptionsLayoutId.MAIN_CONTENT)
                val bottomContent = createRefFor(CheckoutOptionsLayoutId.BOTTOM_CONTENT)
                constrain(toolbar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                constrain(bottomContent) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                // Without the bottom content the main content stretches to the bottom of the screen
                constrain(mainContent) {
                    top.linkTo(toolbar.bottom)
                    // With fillToConstraints the main content's height is exactly the gap between
                    // the toolbar and this anchor: a toolbar ending at 56dp on an 800dp screen
                    // with a 100dp bar leaves 644dp for the list.
                    bottom.linkTo(if (isBottomContentVisible) bottomContent.top else parent.bottom)
                    height = Dimension.fillToConstraints
                }
            },
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(LocalSuperColors.current.background.primary),
    ) {
        SuperToolbar(
            modifier = Modifier.layoutId(CheckoutOptionsLayoutId.TOOLBAR_CONTENT),
            title = uiState.value.title,
        )
        // This is the same condition that sets isBottomContentVisible, and no PaymentButton is
        // composed here, which is why the constraint set stretches the main content to the parent
        // bottom.
        if (rootState is UiState.Error && rootState.throwable is AdvancedErrorException) {
            // The title and message come from the exception's error payload, and the button
            // dispatches PopBackStackAction to leave the screen.
            ErrorStateScreen(
                modifier = Modifier.layoutId(CheckoutOptionsLayoutId.MAIN_CONTENT),
                icon = R.drawable.ic_info,
                title =
                    (
                        rootState.throwable as AdvancedErrorException
                    ).error.title,
                description =
                    (
                        rootState.throwable as AdvancedErrorException
                    ).error.message,
                action = CommandAction(stringResource(R.string.button_understood), true, PopBackStackAction),
            )
        } else {
            // Composed in both loading and content states, so the list stays beneath the progress
            // indicator while loading.
            CheckoutOptionsContent(
                uiState.value.items,
            )

            // The bar is hidden only while loading and stays visible on non-advanced errors;
            // proceeding is flagged only for MYSTERY_BOX, which swaps the label for the continue
            // text.
            if (uiState.value.state !is UiState.Loading) {
                PaymentButton(
                    uiState.value.checkoutOptionsSumModel,
                    (uiState.value.cardProcessingType == CardProcessingType.MYSTERY_BOX),
                )
            }
            // Out-of-stock errors show no snackbar; any other non-advanced error shows a fixed
            // alert text rather than the throwable's message.
            if (rootState is UiState.Error && rootState.throwable !is OutOfStockException) {
                val text = stringResource(R.string.error_alert)
                // Keyed on Unit, the snackbar is shown once when this branch enters composition,
                // and a new error arriving while the branch stays composed does not show it again.
                LaunchedEffect(Unit) {
                    scaffoldState.showSnackbar(text)
                }
                SnackbarHost(
                    scaffoldState,
                    snackbar = { data -> Snackbar(snackbarData = data) },
                )
            }
        }
        // Overlays the indicator during loading, fading it in and out instead of switching
        // abruptly.
        AnimatedVisibility(
            visible = uiState.value.state is UiState.Loading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Builds a one-line caption in which only the right-hand part is tappable, and tapping it
 * dispatches OpenUrlAction with the given url.
 */
@Composable
fun TermsAgreement(url: String) {
    val actionHandler = ActionHandlerLocal.current
    val contestAgreeToTOSLeftPart = stringResource(R.string.contest_agree_to_tos_left_part)
    val contestAgreeToTOSRightPart = stringResource(R.string.contest_agree_to_tos_right_part)
    val colors = LocalSuperColors.current
    val policyColor = colors.text.primary
    // The same tag value must be used when pushing the annotation and when looking it up in
    // onClick.
    val policyTag = remember { "POLICY" }
    val annotatedString =
        remember(url, contestAgreeToTOSLeftPart, contestAgreeToTOSRightPart, policyColor) {
            buildAnnotatedString {
                withStyle(SpanStyle(color = policyColor)) {
                    append(contestAgreeToTOSLeftPart)
                }
                append(" ")
                // The annotation covers only the text appended before pop(), so taps on the left
                // part or the space find no annotation and do nothing.
                pushStringAnnotation(tag = policyTag, annotation = url)
                withStyle(SpanStyle(color = policyColor, textDecoration = TextDecoration.Underline)) {
                    append(contestAgreeToTOSRightPart)
                }
                pop()
            }
        }
    Box(
        modifier =
            Modifier
                .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // onClick receives a character offset; querying with start and end both equal to it
        // returns the annotations that cover that character.
        ClickableText(
            text = annotatedString,
            style = LocalSuperTypography.current.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onClick = { offset ->
                annotatedString
                    .getStringAnnotations(tag = policyTag, start = offset, end = offset)
                    .firstOrNull()
                    ?.let { annotation -> actionHandler.dispatch(OpenUrlAction(annotation.item)) }
            },
        )
    }
}

/**
 * Shows the bottom action bar; unless canProceed is true, the label carries the sum formatted with
 * grouping and two decimals, so 1234.5 becomes "1,234.50" under the default locale's symbols.
 */
@Composable
fun PaymentButton(
    model: CheckoutOptionsSumModel,
    canProceed: Boolean = false,
) {
    // enabled comes from model.canProceed and is independent of the canProceed parameter, which
    // only chooses the label; a non-null warning is passed as extra text content.
    commandActionBar(
        modifier = Modifier.layoutId(CheckoutOptionsLayoutId.BOTTOM_CONTENT),
        action =
            CommandAction(
                label =
                    if (canProceed) {
                        stringResource(R.string.button_continue)
                    } else {
                        stringResource(
                            R.string.checkout_payment,
                            DecimalFormat(
                                "#,##0.00",
                            ).format(model.sum),
                        )
                    },
                enabled = model.canProceed,
                action = PaymentEvent.CheckoutClicked,
            ),
        additionalContent =
            model.warning?.let {
                { Text(text = it) }
            },
    )
}

/**
 * Adds up current over every option in every group, so groups with values [1, 2] and [3] give 6;
 * remembered per list, it is recomputed only when an unequal list arrives.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CheckoutOptionsContent(
    list: List<CheckoutOptionsModel>,
) {

    val actionHandler = ActionHandlerLocal.current
    val currentSelectedItems =
        remember(list) {
            list.sumOf { checkoutOptionsModel ->
                checkoutOptionsModel.checkout_options.sumOf { checkoutOptionModel -> checkoutOptionModel.current }
            }
        }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .layoutId(CheckoutOptionsLayoutId.MAIN_CONTENT),
    ) {
        // Disables the overscroll effect for the options list
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // The list receives the same action handler, so its events are dispatched through the
            // screen's handler.
            CheckoutOptionsListContent(
                list = list,
                currentSelectedItems = currentSelectedItems,
                eventSink = actionHandler,
            )
        }
    }
}

/**
 * Lays out a 34dp info icon, a small spacer and the label in brand shade colour, padded only
 * horizontally.
 */
@Composable
fun InfoRow(label: String) {
    Row(
        modifier =
            Modifier
                .padding(horizontal = LocalSuperSizes.current.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the icon as decorative for accessibility services.
        Image(
            painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
        )
        Spacer(modifier = Modifier.width(LocalSuperSizes.current.spacing.small))
        Text(
            text = label,
            color = BrandColorValues.brandShade038,
            style = LocalSuperTypography.current.bodyText3,
        )
    }
}
