package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import app.theme.sizes.LocalSuperImages

/**
 * A square button filled with [color], or with [disabledColor] while not [enabled]; [content]
 * (usually an icon) sits in the middle. Taps reach [onClick] only while enabled.
 */
@Composable
fun ColoredButton(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    color: Color,
    disabledColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val sizes = LocalSuperImages.current
    Box(
        modifier = modifier
            .size(sizes.components.smallButtonHeight)
            .clip(RoundedCornerShape(sizes.corners.medium))
            .background(if (enabled) color else disabledColor)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
