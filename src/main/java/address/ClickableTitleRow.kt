/*
 * Draws a full-width row with an icon, a fixed gap and a secondary-coloured title, and makes the
 * whole row a tap target. Instead of a callback, a tap passes the given Action to the dispatcher
 * from LocalActionDispatcher. When no action is given, StubAction is dispatched.
 */
package address

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.Action
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.StubAction
import androidx.compose.ui.graphics.Color

/**
 * The icon must be a drawable resource id. iconTint decides whether it is drawn tinted or in its
 * own colours.
 */
@Composable
fun ClickableTitleRow(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    iconTint: Color? = null,
    action: Action = StubAction
) {
    val sizes = LocalSuperImages.current
    val colors = LocalSuperColors.current
    val typography = LocalSuperTypography.current
    val dispatcher = LocalActionDispatcher.current
    // The interaction source is kept with remember so the same instance lasts across
    // recompositions. It is passed to clickable together with a null indication, so a tap shows no
    // ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = sizes.spacing.large, end = sizes.spacing.large)
            .clickable(interactionSource = interactionSource, indication = null){
                // The current dispatcher is captured when the row is composed, and each tap
                // dispatches the same action object to it.
                dispatcher.dispatch(action)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a tint the drawable goes through Icon, which repaints it in that single colour.
        // Without one it goes through Image, which keeps the drawable's original colours.
        if (iconTint != null){
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = iconTint
            )
        } else {
            Image(painter = painterResource(id = icon), contentDescription = null)
        }
        // The gap between the icon and the title is always spacing.extraLarge, whether or not the
        // icon is tinted.
        Spacer(modifier = Modifier.width(sizes.spacing.extraLarge))
        Text(
            text = title,
            color = colors.text.secondary,
            style = typography.headline3
        )
    }
}
