/*
 * Draws a card with a decrease button, the animated current count and an increase button, plus a
 * title-and-price row under a divider when the state carries info. QuantityStepper reads the
 * limits in MechanicalCounterState to decide which button is enabled. It reports taps only as a
 * ChangeDirection through onClick and never changes the count, so the caller must update the state
 * for the number to move. StepperButton wraps ColoredButton around an icon, and PriceDescription
 * formats the price.
 */
package app.counter.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.state.ChangeDirection
import app.state.InfoState
import app.state.MechanicalCounterState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.button.ColoredButton
import app.ui.components.AppDivider
import ge.tnet.superapp.R
import java.math.BigDecimal
import java.text.DecimalFormat

@Composable
fun QuantityStepper(
    modifier: Modifier = Modifier,
    padding: Dp = LocalSuperImages.current.spacing.medium,
    state: MechanicalCounterState,
    onClick: (ChangeDirection) -> Unit,
) {
    Surface(
        modifier = modifier.clip(RoundedCornerShape(LocalSuperImages.current.corners.medium)),
        color = LocalSuperColors.current.background.surface,
        elevation = LocalSuperImages.current.spacing.elevation
    ) {
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decrease stays enabled only while current is above min, so with min 0 and
                // current 0 it is disabled; isEnabled does not affect this button.
                val enabled = state.min < state.current
                StepperButton(
                    enabled = enabled,
                    iconRes = R.drawable.ic_decrease,
                    onClick = { onClick(ChangeDirection.DECREASE) }
                )
                // Keyed on current, so each count change cross-fades the old number out and the
                // new one in.
                AnimatedContent(
                    targetState = state.current,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = ""
                ) { count ->
                    Text(
                        text = count.toString(),
                        color = LocalSuperColors.current.text.primary,
                        style = LocalSuperTypography.current.buttonBold
                    )
                }
                // Increase needs all three conditions: below the per-item max, the overall
                // totalQuantity below maxTotalQuantity, and isEnabled. For example, max 5 and
                // current 3 still disable it when totalQuantity 10 equals maxTotalQuantity 10.
                val enabled1 =
                    state.max > state.current && state.maxTotalQuantity > state.totalQuantity && state.isEnabled
                StepperButton(
                    enabled = enabled1,
                    iconRes = R.drawable.ic_increase,
                    onClick = { onClick(ChangeDirection.INCREASE) }
                )
            }
            // The divider and price row are composed only when info is non-null.
            state.info?.let { info ->
                AppDivider()
                PriceDescription(info)
            }
        }
    }
}

@Composable
fun StepperButton(enabled: Boolean, iconRes: Int, onClick: () -> Unit) {
    // The enabled flag goes to ColoredButton, which picks between the brand color and the
    // half-transparent disabled color.
    ColoredButton(
        modifier = Modifier,
        content = {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null
            )
        },
        color = LocalSuperColors.current.brand.button,
        // Disabled state uses the neutral color at half opacity
        disabledColor = LocalSuperColors.current.neutral.disabled.copy(alpha = 0.5f),
        enabled = enabled,
        onClick = { onClick() }
    )
}

@Composable
fun PriceDescription(
    info: InfoState,
) {
    Row {
        // The title takes 70% of the row width and wraps to two lines before ending in an
        // ellipsis.
        Text(
            text = info.title,
            modifier = Modifier.fillMaxWidth(0.7f),
            color = LocalSuperColors.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalSuperTypography.current.buttonBold
        )
        // The weighted spacer takes the remaining width, pushing the price text to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        val decimalFormat = DecimalFormat("#,##0.00")
        // The price goes through its toString text into BigDecimal, so the shown digits follow
        // that text. "#,##0.00" then groups thousands and forces two decimals, so 1234.5 becomes
        // "1,234.50" with default-locale symbols. Text that is not a valid number makes BigDecimal
        // throw NumberFormatException.
        val parse = BigDecimal(info.price.toString())
        Text(
            text = stringResource(
                R.string.item_price_description,
                decimalFormat.format(parse)
            ),
            color = LocalSuperColors.current.brand.primary,
            style = LocalSuperTypography.current.bodyText3
        )
    }
}
