/*
 * Wraps Material 3's OutlinedButton with a 1 dp border in the theme's icon colour and the theme's
 * body text. The caller supplies the fill colour, the icon and the click.
 */
package app.auth.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import androidx.compose.material3.OutlinedButton as MaterialOutlinedButton

/** A rounded outlined button with a provider's icon before its text, filled with [color]. */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: String,
    color: Color,
    onClick: () -> Unit,
) {
    MaterialOutlinedButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = color),
        border = BorderStroke(1.dp, LocalSuperColors.current.content.icon),
    ) {
        // Color.Unspecified leaves the drawable's own colours untinted, so multi-coloured provider
        // logos keep their colours. The description is null because the text beside the icon names
        // the button.
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(20.dp))
        // A fixed 8 dp gap between the icon and the text.
        Spacer(Modifier.width(8.dp))
        Text(text = text, style = LocalSuperTypography.current.body, color = LocalSuperColors.current.content.text)
    }
}
