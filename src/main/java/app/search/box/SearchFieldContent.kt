/*
 * Shows a text button, inside an animated visibility scope, that cancels search. A click empties
 * the query through the callback, force-clears focus and pops the back stack, in that order.
 */
package app.search.box

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction

class SearchFieldContent(
    val onQueryChanged: (String) -> Unit,
    val focusManager: FocusManager,
    val eventHandler: ActionDispatcher,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        TextButton(
            onClick = {
                this@SearchFieldContent.onQueryChanged("")
                this@SearchFieldContent.focusManager.clearFocus(true)
                this@SearchFieldContent.eventHandler.dispatch(PopBackStackAction.instance)
            },
            modifier = g_2.y(Modifier).padding(start = LocalSuperImages.current.spacing.buttonStart),
            colors = ButtonDefaults.textButtonColors(
                contentColor = LocalSuperColors.current.primary.main,
                disabledContentColor = LocalSuperColors.current.disabled.main
            ),
            content = DatePickerButtons.negativeButtonLambda
        )
    }

}
