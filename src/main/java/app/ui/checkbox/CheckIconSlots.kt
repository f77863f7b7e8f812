/*
 * Holds the check-mark content that AnimatedCheckBox shows: the check drawable on a checked-color
 * fill, padded horizontally by the theme spacing. It is typed as an AnimatedVisibilityScope
 * extension lambda, so callers invoke it with the scope as receiver, as in `checkIcon(this)`.
 */
package app.ui.checkbox

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppTheme
import ge.tnet.superapp.R

object CheckIconSlots {
    /**
     * The background comes before the padding in the modifier chain, so the fill also covers the
     * padded area around the drawable.
     */
    val checkIcon: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Image(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier
                .background(AppTheme.colors.checkBox.checkedColor)
                .padding(
                    horizontal = AppTheme.sizes.spacing.value,
                    vertical = 0.dp
                )
        )
    }
}
