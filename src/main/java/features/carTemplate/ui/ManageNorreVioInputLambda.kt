/*
 * Wraps a ManageNorreVioInput call as a (Composer, Int) function that replays it with the captured
 * model, error flag and flags.
 */
package features.carTemplate.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioInputModel
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ManageNorreVioInput

class ManageNorreVioInputLambda(
    private val model: ManageNorreVioInputModel,
    private val error: Boolean,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, intValue: Int) {

        // The incoming intValue is ignored; the captured flags get bit 1 set before
        // updateChangedFlags.
        val it = updateChangedFlags(changed or 1)

        ManageNorreVioInput(model, error, composer, it)

    }

}
