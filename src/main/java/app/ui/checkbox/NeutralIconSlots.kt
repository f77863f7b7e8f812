/*
 * Supplies the two icon contents for NeutralCheckBox: a line icon for the neutral state and a
 * check icon for the checked state. Both are AnimatedVisibilityScope extension lambdas that
 * callers invoke with the scope as receiver, and both are padded horizontally by the theme
 * spacing.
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

object NeutralIconSlots {

    /**
     * This icon has no background, so the line is drawn over whatever lies inside the bordered
     * square.
     */
    val neutralIcon: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Image(
            painter = painterResource(R.drawable.ic_line),
            contentDescription = null,
            modifier = Modifier.padding(
                horizontal = AppTheme.sizes.spacing.value,
                vertical = 0.dp
            )
        )
    }

    /**
     * This matches CheckIconSlots.checkIcon: the background comes before the padding, so the
     * checked-color fill also covers the padding.
     */
    val checkedIcon: @Composable (AnimatedVisibilityScope.() -> Unit) = {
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
