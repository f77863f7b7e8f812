/*
 * Shows an empty-state view: a looping animation, a title, a centered subtitle and, if showButton
 * is set, a pill-shaped clickable text that calls actionButtonClicked. All texts and the outer
 * modifier come from the caller. The only state kept is the loaded composition plus a remembered
 * shape and interaction source, so recompositions reuse them. Spacing, colors and typography all
 * come from AppTheme.
 */
package fuel.history.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import theme.AppTheme
import ge.tnet.superapp.R

/**
 * modifier has no default, so every caller must pass one; showButton defaults to true, so the
 * action button shows unless it is turned off.
 */
@Composable
fun FuelHistoryEmpty(
    modifier: Modifier,
    title: String,
    subtitle: String,
    showButton: Boolean = true,
    actionButtonClicked: () -> Unit,
) {
    // The delegated value is null until the raw resource has been parsed, so the animation area
    // stays blank for the first frames.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_fuel_history_animation))

    // The fixed 67dp side padding narrows the column, so a long subtitle wraps inside that width.
    Column(
        modifier = modifier.padding(horizontal = 67.dp, vertical = AppTheme.dimensions.spacing.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // size comes before padding, so the top spacing is taken from inside the 180dp box and the
        // drawing area is shorter than 180dp.
        LottieAnimation(
            composition = lottieComposition,
            modifier = Modifier
                .size(180.dp)
                .padding(top = AppTheme.dimensions.spacing.imageSpacing),
            iterations = LottieConstants.IterateForever,
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = AppTheme.dimensions.spacing.contentSpacing),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.heading,
        )

        // fillMaxWidth is needed for TextAlign.Center to center each wrapped line; the title is
        // only centered as a whole by the column alignment.
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.spacing.paragraphSpacing),
            color = AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )

        // Modifier order matters: clip before background rounds the fill, clickable after clip
        // keeps the ripple inside the shape, and the last padding makes the whole padded area
        // tappable.
        if (showButton) {
            // A clickable text styled as a rounded button
            Text(
                text = stringResource(R.string.fuel_history_empty_button_calculate),
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.spacing.sectionSpacing)
                    .clip(remember { RoundedCornerShape(70) })
                    .background(AppTheme.colors.button.background)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { actionButtonClicked() },
                    )
                    .padding(
                        horizontal = AppTheme.dimensions.spacing.contentSpacing,
                        vertical = AppTheme.dimensions.spacing.buttonVerticalPadding,
                    ),
                color = Color.White,
                style = AppTheme.typography.button,
            )
        }
    }
}
