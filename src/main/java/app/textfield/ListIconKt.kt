/*
 * Draws a 25 dp circular button with a list icon. It calls onClick when tapped and shows no
 * ripple.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperColors
@Composable
fun ListIconButton(
    modifier: Modifier = Modifier, onClick: (() -> Unit),
) {

    // Clip comes before background, so the fill is a circle. With TopStart alignment the icon
    // keeps its own size and is placed from the top-left corner rather than centred.
    Box(
        modifier = modifier
            .size(25.dp)
            .clip(
                shape = CircleShape,
            )
            .background(LocalSuperColors.current.background.primary)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The contrast tint is drawn over the primary background colour set on the box. A null
        // description leaves the button with no accessibility label.
        Icon(
            painter = painterResource(id = R.drawable.ic_list),
            contentDescription = null, tint = LocalSuperColors.current.icon.contrast
        )
    }
}
