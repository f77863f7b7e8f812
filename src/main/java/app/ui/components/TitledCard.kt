/*
 * Stacks the top app bar and a subtitle on one coloured background. The bar is given the card
 * colour as its container, so bar and subtitle read as one block.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import components.showTopAppBar

/**
 * A coloured head card: the screen's bar with its back button and [title], and [subtitle] under it
 * (written from the railway seat selection's call).
 */
@Composable
fun showTitledCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    cardColor: Color,
    titleColor: Color,
    subtitleColor: Color,
    withStatusBarPadding: Boolean = false,
) {
    // The background is applied before the status bar padding, so with withStatusBarPadding the
    // card colour also fills the area behind the status bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(cardColor)
            .then(if (withStatusBarPadding) Modifier.statusBarsPadding() else Modifier)
    ) {
        showTopAppBar(title = title, titleColor = titleColor, containerColor = cardColor)
        // The subtitle is padded on start, end and bottom only, so it sits directly under the bar
        // with no top gap.
        Text(
            text = subtitle,
            modifier = Modifier.padding(
                start = LocalSuperSizes.current.spacing.medium,
                end = LocalSuperSizes.current.spacing.medium,
                bottom = LocalSuperSizes.current.spacing.medium
            ),
            color = subtitleColor,
            style = LocalSuperTypography.current.bodyText2,
        )
    }
}
