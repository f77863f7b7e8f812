/*
 * Draws a back-arrow icon button for use inside an animated visibility scope. A click leaves the
 * current screen, and the icon is tinted with the color scheme's placeholder color.
 */
package app.search.box

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.R

class AnimatedBackButton(
    val focusManager: FocusManager,
    val eventHandler: ActionDispatcher
    , val colors: SearchColorScheme,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Focus is force-cleared before the pop is dispatched through the shared dispatcher, so no
        // field keeps focus as the screen is left.
        IconButton(
            onClick = {
                this@AnimatedBackButton.focusManager.clearFocus(true)
                this@AnimatedBackButton.eventHandler.dispatch(PopBackStackAction)
            },
            modifier = Modifier
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = null,
                tint = colors.placeholderColor()
            )
        }
    }
}
