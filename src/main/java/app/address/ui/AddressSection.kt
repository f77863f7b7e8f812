/*
 * Draws a circular, bordered icon badge above a centered text label. The border, the icon tint and
 * the label all use textColor, while the badge is filled with backgroundColor. Spacing, badge size
 * and the label's text style are read from the theme's composition locals when the function is
 * composed.
 */
package app.address.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography

/**
 * The caller's modifier is applied only to the icon badge, not to the column. iconRes and titleRes
 * are resolved as given, so both must be valid resource ids.
 */
@Composable
fun AddressSection(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @DrawableRes iconRes: Int,
    textColor: Color,
    backgroundColor: Color,
) {
    val sizes = LocalSuperSizes.current
    // One shape is shared by clip, background and border so that their outlines match exactly.
    val shape = CircleShape
    // Because clip comes before background, the fill stays inside the circle, and the border is
    // then drawn on its edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(sizes.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The passed modifier styles the round icon container, not the whole column
        Box(
            modifier = modifier
                .size(sizes.spacing.spacing_56)
                .clip(shape)
                .background(backgroundColor)
                .border(
                    2.dp,
                    color = textColor,
                    shape = shape
                )
        ) {
            // contentDescription is null, so the label below is the only text accessibility
            // services get. The padding keeps the icon inset from the badge border.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(sizes.spacing.small),
                tint = textColor
            )
        }

        // The label uses textColor, so it always matches the badge's border and icon.
        Text(
            text = stringResource(id = titleRes),
            style = LocalSuperTypography.current.bodyText1,
            color = textColor,
        )
    }
}
