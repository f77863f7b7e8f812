/*
 * A tap handler that ignores the tap position and force-clears focus; contentLaunchedEffect passes
 * it to detectTapGestures.
 */
package features.carTemplate.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class OffsetChangedLambda(private val focusManager: FocusManager) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {

        focusManager.clearFocus(true)

    }

}
