/*
 * Renders a debt amount as secondary-coloured body text inside a rounded box filled with the
 * caller's colour, taking its spacing and corner radius from the theme locals.
 */
package app.debt.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ge.tnet.superapp.R
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypography
/**
 * The debt string is placed as-is into a string resource, so any number or currency formatting is
 * up to the caller; the caller's modifier comes before clip and background.
 */
@Composable
fun DebtPriceText(modifier: Modifier = Modifier, debt: String, color: Color) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(LocalSizes.current.corners.medium))
            .background(color),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding sits on the text rather than the box, so the coloured background extends around
        // the text on every side.
        Text(
            text = stringResource(R.string.group_details_screen_debt_price, debt),
            modifier = Modifier.padding(
                horizontal = LocalSizes.current.components.horizontal,
                vertical = LocalSizes.current.components.vertical,
            ),
            color = LocalColors.current.text.secondary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodyText1,
        )
    }
}
