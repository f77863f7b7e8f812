package checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.checkout.CheckoutScreenState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.ActionDispatcher
import app.ui.action2.LocalActionDispatcher
import app.ui.components.AppDivider
import app.ui.extensions.appClickable
import app.ui.extensions.defaultPlaceholder
import app.vehicle.status.VehicleStatusList
import checkout.event.CheckoutInputEvent
import checkout.screen.CheckoutScreenInputItemModel
import checkout.screen.CheckoutScreenInputType
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputType
import payments.options.ui.PaymentOptionList
import checkout3.CheckoutDetailsComponentStateModel
import checkout5.CheckoutProductComponentStateModel
import components.showTopAppBar
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputStateModel
import image.NetworkImage
import timer.TimerDuration
import zenrevel.ZenreVelItemStateModel

// The order review's parts that CheckoutScreen draws: its layout ids and constraints, the toolbar,
// and one row per kind of list item (the information lines, an input group, a product, a departure,
// a details section), plus the countdown beside the pay button.

/** The layout ids of the order review's three parts. */
object StringFormats {
    const val TOOLBAR_CONTENT = "checkout_toolbar"
    const val MAIN_CONTENT = "checkout_main_content"
    const val BOTTOM_CONTENT = "checkout_bottom_content"
}

/**
 * Toolbar at the top, the pay bar at the bottom and the list between them. In the error state the
 * pay bar is not drawn, so the list reaches the bottom.
 */
fun ConstraintSetScope.checkoutConstraints(uiState: UiState) {
    val toolbar = createRefFor(StringFormats.TOOLBAR_CONTENT)
    val content = createRefFor(StringFormats.MAIN_CONTENT)
    val bar = createRefFor(StringFormats.BOTTOM_CONTENT)
    constrain(toolbar) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }
    constrain(bar) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }
    constrain(content) {
        top.linkTo(toolbar.bottom)
        if (uiState is UiState.Error) bottom.linkTo(parent.bottom) else bottom.linkTo(bar.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}

/** The screen's toolbar: the title and a back arrow. */
@Composable
fun CardComposables(modifier: Modifier = Modifier, title: String) {
    showTopAppBar(modifier = modifier, title = title)
}

/** The checkout's information lines (key, value), above the inputs; nothing when there are none. */
@Composable
fun ListHeader(state: CheckoutScreenState, eventHandler: ActionDispatcher) {
    if (state.info.isEmpty()) return
    SectionCard {
        state.info.forEach { line ->
            Row(Modifier.fillMaxWidth().padding(vertical = LocalSuperSizes.current.spacing.small)) {
                Text(
                    text = line.key,
                    color = LocalSuperColors.current.text.secondary,
                    style = LocalSuperTypography.current.bodyText2,
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = line.value,
                    color = LocalSuperColors.current.text.primary,
                    style = LocalSuperTypography.current.bodyText2,
                )
            }
        }
    }
}

/**
 * One group of inputs (payment method; address and date; receiver): the first commit's
 * `payments.options.ui.PaymentOptionList`, side by side. A tap on an enabled input opens its picker
 * and the info mark of an input with missing fields or an error explains it (the two handlers, while
 * the review is OK).
 */
@Composable
fun InputItemRow(inputs: List<CheckoutInputStateModel>, state: CheckoutScreenState) {
    val dispatcher = LocalActionDispatcher.current
    SectionCard {
        PaymentOptionList(
            inputs = inputs.map { it.toScreenItem() },
            onClick = PaymentMethodOkHandler(state, dispatcher),
            onInfoClick = PaymentMethodSelectHandler(state, dispatcher),
        )
    }
}

/** The input as the option list shows it; its type as the screen knows it (bx maps it back). */
private fun CheckoutInputStateModel.toScreenItem() = CheckoutScreenInputItemModel(
    type = when (type) {
        CheckoutInputType.SHIPPING_DATE_PICKER -> CheckoutScreenInputType.SHIPPING_METHOD
        CheckoutInputType.SHIPPING_ADDRESS_PICKER -> CheckoutScreenInputType.SHIPPING_ADDRESS
        CheckoutInputType.RECEIVER_INFO_PICKER -> CheckoutScreenInputType.RECEIVER_INFO
        CheckoutInputType.CARD_PICKER -> CheckoutScreenInputType.CARD_PICKER
        null -> null
    },
    title = title,
    value = value,
    icon = icon,
    criticalError = criticalError,
    errorEnforced = errorEnforced,
    isMissingKeys = !missingKeys.isNullOrEmpty(),
    enabled = enabled,
)

/**
 * A product of the order: its image, title and subtitle, the count tag, and the price; drawn as
 * placeholders while loading. (app.ui.cards' SectionContainer draws the same card but stays out: it
 * needs text and theme pieces no file declares.)
 */
@Composable
fun ProductItemRow(product: CheckoutProductComponentStateModel, state: CheckoutScreenState) {
    val loading = state.isMockedDataDisplayed
    val spacing = LocalSuperSizes.current.spacing
    SectionCard {
        Row(Modifier.fillMaxWidth().padding(vertical = spacing.regular)) {
            NetworkImage(
                url = product.imageUrl.takeUnless { loading },
                modifier = Modifier
                    .size(spacing.spacing_56)
                    .clip(RoundedCornerShape(LocalSuperSizes.current.cornerRadius.base))
                    .defaultPlaceholder(loading),
            )
            Column(Modifier.weight(1f).padding(horizontal = spacing.regular)) {
                Text(
                    text = product.title,
                    modifier = Modifier.defaultPlaceholder(loading),
                    color = LocalSuperColors.current.text.primary,
                    style = LocalSuperTypography.current.bodyText1,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                product.subtitle?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        modifier = Modifier.defaultPlaceholder(loading),
                        color = LocalSuperColors.current.text.secondary,
                        style = LocalSuperTypography.current.bodyText3,
                    )
                }
            }
            product.itemCount?.takeIf { it.isNotEmpty() && !loading }?.let {
                Text(text = it, color = LocalSuperColors.current.text.secondary, style = LocalSuperTypography.current.bodyText3)
            }
        }
        AppDivider()
        Text(
            text = product.price.orEmpty(),
            modifier = Modifier.padding(vertical = spacing.regular).defaultPlaceholder(loading),
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.headline4,
        )
    }
}

/**
 * A railway departure of the order: the train's image, title, departure and arrival times, and the
 * number of seats. (railway/ui's trainCard draws the same card but stays out: it needs theme sizes
 * no file declares.)
 */
@Composable
fun DepartureItemRow(item: ZenreVelItemStateModel, state: CheckoutScreenState) {
    val loading = state.isMockedDataDisplayed
    val spacing = LocalSuperSizes.current.spacing
    SectionCard {
        Row(Modifier.fillMaxWidth().padding(vertical = spacing.regular), verticalAlignment = Alignment.CenterVertically) {
            NetworkImage(url = item.imageUrl, modifier = Modifier.size(spacing.extraLarge).defaultPlaceholder(loading))
            Column(Modifier.weight(1f).padding(horizontal = spacing.regular)) {
                Text(
                    text = item.title,
                    modifier = Modifier.defaultPlaceholder(loading),
                    color = LocalSuperColors.current.text.primary,
                    style = LocalSuperTypography.current.headline4,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    text = "${item.departuresAt} - ${item.arrivesAt}",
                    modifier = Modifier.defaultPlaceholder(loading),
                    color = LocalSuperColors.current.text.secondary,
                    style = LocalSuperTypography.current.bodyText1,
                )
            }
            Text(
                text = stringResource(R.string.railway_departure_item_quantity, item.quantity.toString()),
                color = LocalSuperColors.current.text.primary,
                style = LocalSuperTypography.current.bodyText3,
            )
        }
    }
}

/** A details section (the order's amounts): a header and its title/value lines. */
@Composable
fun CheckoutItemsRow(section: CheckoutDetailsComponentStateModel, state: CheckoutScreenState) {
    VehicleStatusList(
        modifier = Modifier.padding(horizontal = LocalSuperSizes.current.spacing.medium),
        state = section,
        enabled = state.isMockedDataDisplayed,
    )
}

/** The countdown to the payment's timeout, in red once time runs short. */
@Composable
fun PaymentTimer(timer: TimerDuration) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = LocalSuperSizes.current.spacing.small),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val color = if (timer.isDangerous) LocalSuperColors.current.error.primary else LocalSuperColors.current.text.secondary
        Icon(painter = painterResource(R.drawable.ic_timer), contentDescription = null, tint = color,
            modifier = Modifier.size(LocalSuperSizes.current.components.iconSize))
        Text(
            text = timer.displayValue,
            modifier = Modifier.padding(start = LocalSuperSizes.current.spacing.small),
            color = color,
            style = LocalSuperTypography.current.bodyText1,
        )
    }
}

@Composable
private fun SectionCard(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = LocalSuperSizes.current.spacing.medium)
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalSuperSizes.current.cornerRadius.card))
            .background(LocalSuperColors.current.background.primary)
            .padding(horizontal = LocalSuperSizes.current.spacing.medium),
    ) {
        content()
    }
}
