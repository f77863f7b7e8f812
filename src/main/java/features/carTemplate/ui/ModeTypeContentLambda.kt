/*
 * Replays ModeTypeContent for the captured modeType as a (Composer, Int) function. It ignores its
 * Int argument and sets bit 1 in the captured flags.
 */
package features.carTemplate.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ModeTypeContent

class ModeTypeContentLambda(
    private val modeType: ModeType,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, intValue: Int) {

        val it = updateChangedFlags(changed or 1)

        ModeTypeContent(modeType, composer, it)

    }

}
