/*
 * Replays ManageNorreVioScreen with the captured state as a (Composer, Int) function. The Int
 * argument is ignored, and the captured flags with bit 1 set go through updateChangedFlags.
 */
package features.carTemplate.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import features.carTemplate.state.ManageCarTemplateState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ManageNorreVioScreen

class ScreenContentLambda(
    private val state: ManageCarTemplateState,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, intValue: Int) {

        val it = updateChangedFlags(changed or 1)

        ManageNorreVioScreen(state, composer, it)

    }

}
