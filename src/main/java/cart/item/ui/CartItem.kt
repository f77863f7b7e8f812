/*
 * Renders one cart entry from a single CartItemStateModel: an optional selection checkbox, a 98dp
 * product image with promo badges overlaid, the title, a price note or error, the price, a
 * quantity stepper and a delete button. CartItem derives two opacity levels from the model: one
 * that dims product content when an error is present, and one that dims controls when there is an
 * error or interactions are off. It passes these to ProductInfo, ParameterList and the stepper.
 * User actions are only forwarded to the three callbacks and are never handled here. When
 * displayPlaceholder is set, every part draws a placeholder shape through defaultPlaceholder.
 */
package cart.item.ui

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.Badge
import badge.BadgeComponentConfiguration
import cart.model.CartItemStateModel
import app.ui.checkbox.AnimatedCheckBox
import counter.CartItemType
import counter.ProductCounterState
import app.cart.button.DeleteCartIconButtonComponent
import cart4.DeleteCartIconButtonStateModel
import app.theme.sizes.LocalDimens
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.R
import app.ui.image.RemoteImage
import app.ui.counter.StepperContent
import theme.AppTheme
import widgets.EllipsizedText
import androidx.compose.foundation.border

/**
 * Stateless apart from two remembered alpha values, so the caller must supply a new
 * configurationState on each change for the screen to update.
 */
@Composable
internal fun CartItem(
    modifier: Modifier = Modifier,
    configurationState: CartItemStateModel,
    onCartDeleteClicked: () -> Unit,
    onProductQuantityClicked: (CartItemType) -> Unit,
    checkBoxClicked: () -> Unit
) {
    // Cached and recomputed only when error changes. Any non-null error, even an empty string,
    // switches the product content to disabledComponentAlpha.
    val productDisabledAlpha: Float = remember(configurationState.error) {
        if (configurationState.error != null) {
            configurationState.disabledComponentAlpha
        } else {
            1f
        }
    }

    // Keyed on both inputs, because either one alone can dim the controls. For example, error null
    // with interactionsEnabled false still gives disabledInteractionsAlpha.
    val productInteractionDisabledAlpha: Float = remember(configurationState.interactionsEnabled, configurationState.error) {
        if (configurationState.error != null || !configurationState.interactionsEnabled) {
            configurationState.disabledInteractionsAlpha
        } else {
            1f
        }
    }

    Box(
        modifier = modifier
    ) {
        // Top alignment keeps the image block and the text column starting at the same edge when
        // the title or error wraps to two lines.
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox's opacity depends only on interactionsEnabled and ignores error,
                // unlike the image. Its click is forwarded unconditionally, and whether it reacts
                // is left to productCheckBoxEnabled.
                if (configurationState.displayProductCheckBox) {
                    AnimatedCheckBox(
                        modifier = Modifier
                            .defaultPlaceholder(
                                configurationState.displayPlaceholder,
                                shape = RoundedCornerShape(LocalDimens.current.corners.regular)
                            )
                            .clickable({ checkBoxClicked.invoke() }, true)
                            .graphicsLayer {
                                alpha = if (configurationState.interactionsEnabled) 1f else configurationState.disabledInteractionsAlpha
                            },
                        checked = configurationState.productChecked,
                        enabled = configurationState.productCheckBoxEnabled
                    )
                }
                // The image uses the error-only alpha, so turning off interactions without an
                // error leaves it fully opaque.
                ParameterList(
                    modifier = Modifier
                        .graphicsLayer { alpha = productDisabledAlpha },
                    imageUrl = configurationState.imageUrl,
                    promoBadges = configurationState.promoBadges,
                    displayPlaceholder = configurationState.displayPlaceholder,
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.itemSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                ProductInfo(
                    title = configurationState.title,
                    priceDescription = configurationState.priceDescription,
                    productPrice = configurationState.productPrice,
                    displayPlaceholder = configurationState.displayPlaceholder,
                    error = configurationState.error,
                    alpha = productDisabledAlpha
                )

                Row(
                    modifier = Modifier.padding(end = LocalDimens.current.spacing.edgeSpacing),
                    horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each stepper button needs its own enabled flag and interactionsEnabled to
                    // both be true. For example, increaseAmountButtonEnabled true with
                    // interactionsEnabled false disables increase. The delete loader flag and
                    // error are passed through so the stepper can reflect them too.
                    val productQuantityCounterState = ProductCounterState(
                        quantity = configurationState.productQuantity,
                        productQuantityIsLoading = configurationState.productQuantityIsLoading,
                        size = 42.dp,
                        spacer = LocalDimens.current.spacing.contentSpacing,
                        displayPlaceholder = configurationState.displayPlaceholder,
                        decreaseButtonEnabled = configurationState.decreaseAmountButtonEnabled && configurationState.interactionsEnabled,
                        increaseButtonEnabled = configurationState.increaseAmountButtonEnabled && configurationState.interactionsEnabled,
                        deleteButtonLoading = configurationState.displayDeleteCartLoader,
                        error = configurationState.error,
                        disabledInteractionAlpha = configurationState.disabledInteractionsAlpha
                    )
                    // The chosen CartItemType is passed straight to the caller. Quantity changes
                    // are not applied locally.
                    StepperContent(
                        configurationState = productQuantityCounterState,
                        onProductQuantityClicked = { onProductQuantityClicked(it) }
                    )

                    // The delete button gets both a loader flag and interactionEnabled, and the
                    // click handler below checks interactionsEnabled again before calling back.
                    DeleteCartIconButtonComponent(
                        modifier = Modifier
                            .defaultPlaceholder(configurationState.displayPlaceholder, shape = CircleShape)
                            .graphicsLayer {
                                // Tracing the four cases: error set with interactions on gives 1;
                                // no error with interactions on gives
                                // productInteractionDisabledAlpha, which is 1; interactions off
                                // gives disabledInteractionsAlpha whether or not there is an
                                // error. So the delete button stays fully visible on an errored
                                // item while it can still be pressed.
                                alpha =
                                    if (configurationState.error != null && configurationState.interactionsEnabled) 1f else productInteractionDisabledAlpha
                            },
                        configurationState = DeleteCartIconButtonStateModel(
                            displayDeleteCartLoader = configurationState.displayDeleteCartLoader,
                            interactionEnabled = configurationState.interactionsEnabled
                        ),
                        onClick = {
                            if (configurationState.interactionsEnabled) {
                                // Clicks made while interactions are disabled are dropped here, so
                                // the callback never fires in that state.
                                onCartDeleteClicked.invoke()
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws title, optional note line and price as a full-width column. The caller's alpha dims
 * everything except an error line.
 */
@Composable
fun ProductInfo(
    modifier: Modifier = Modifier,
    title: String,
    priceDescription: String?,
    productPrice: String,
    displayPlaceholder: Boolean,
    error: String? = null,
    alpha: Float
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.contentSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Clamped to two lines, with an ellipsis, so long names cannot push the price and stepper
        // down.
        Text(
            text = title,
            modifier = Modifier
                .defaultPlaceholder(displayPlaceholder, shape = CircleShape)
                .graphicsLayer { this.alpha = alpha },
            color = AppTheme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body
        )

        // The middle line appears only when there is something to show. If both are set, error
        // takes precedence and the price description is hidden.
        if (error != null || priceDescription != null) {
            Row(
                modifier = Modifier
                    .defaultPlaceholder(displayPlaceholder, shape = CircleShape)
                    .graphicsLayer { this.alpha = if (error != null) 1f else alpha },
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.elementSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The info icon has no content description because the error text next to it
                // carries the meaning.
                if (error != null) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_information_outline),
                        contentDescription = null, tint = AppTheme.colors.status.info
                    )

                    Text(
                        text = error,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.status.info,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.caption
                    )
                } else {
                    // This branch is reached only when error is null, so by the check above
                    // priceDescription is non-null here and orEmpty only satisfies the nullable
                    // type.
                    EllipsizedText(
                        Modifier.fillMaxWidth(),
                        priceDescription.orEmpty(),
                        AppTheme.colors.text.primary,
                        12f,
                        R.font.tbcx_regular,
                        2,
                        TextUtils.TruncateAt.END
                    )
                }
            }
        }
        // The price string is passed as a format argument to the product_price resource, so
        // currency placement and wording come from resources rather than code.
        Text(
            text = stringResource(id = R.string.product_price, productPrice),
            modifier = Modifier
                .defaultPlaceholder(displayPlaceholder, shape = CircleShape)
                .graphicsLayer { this.alpha = alpha },
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.subtitle
        )
    }
}

/**
 * Draws a fixed 98dp square thumbnail with rounded corners and any promo badges on top.
 */
@Composable
fun ParameterList(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    promoBadges: List<BadgeComponentConfiguration>,
    displayPlaceholder: Boolean,
) {
    // Clip, border and placeholder all use the same corner radius, so the image, its outline and
    // the loading shape line up. Clipping first keeps the cropped image inside the rounded
    // outline.
    Box(
        modifier = modifier
            .size(98.dp)
            .clip(RoundedCornerShape(AppTheme.dimens.spacing.itemSpacing))
            .border(
                AppTheme.dimens.strokes.thin,
                AppTheme.colors.border.subtle,
                RoundedCornerShape(AppTheme.dimens.spacing.itemSpacing)
            )
            .defaultPlaceholder(displayPlaceholder, shape = RoundedCornerShape(AppTheme.dimens.spacing.itemSpacing))
    ) {
        // The same placeholder painter is passed for both painter arguments. Crop fills the square
        // without letterboxing, at the cost of trimming the image edges.
        RemoteImage(
            imageUrl,
            Modifier.fillMaxSize(),
            painterResource(id = AppTheme.images.common.placeholder),
            painterResource(id = AppTheme.images.common.placeholder),
            ContentScale.Crop
        )
        // With no badges, the row is not composed at all.
        if (promoBadges.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(AppTheme.dimens.spacing.contentSpacing),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.elementSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Badges are drawn in list order from the top-start corner with no limit. A long
                // list can run past the 98dp width, where the Box clip cuts it off.
                promoBadges.forEach {
                    Badge(configuration = it)
                }
            }
        }
    }
}
