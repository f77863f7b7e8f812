/*
 * A no-argument callback that clears focus with force set to true.
 */
package features.carTemplate.ui

import androidx.compose.ui.focus.FocusManager

class EnableFlagLambda(private val focusManager: FocusManager) : () -> Unit {

    override fun invoke() {

        focusManager.clearFocus(true)

    }

}
