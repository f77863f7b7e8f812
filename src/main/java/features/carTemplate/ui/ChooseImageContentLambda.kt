/*
 * Wraps a ChooseImageContent call as a (Composer, Int) function that can be replayed later.
 */
package features.carTemplate.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ChooseImageContent

class ChooseImageContentLambda(private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, intValue: Int) {

        // The incoming intValue is ignored; the captured flags, with bit 1 set, go through
        // updateChangedFlags.
        ChooseImageContent(composer, updateChangedFlags(changed or 1))

    }

}
