/*
 * Keeps the arguments of one GroupItem call so Compose can rerun that call alone.
 */
package groups.templates.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import kotlin.jvm.functions.Function2

class GroupsContentWrapper(
    private val expanded: Boolean,
    private val model: MelsaRixStateModel,
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The force argument is unused. Before updateChangedFlags, "changed or 1" sets the lowest bit
     * of the captured value, so 6 becomes 7.
     */
    override fun invoke(
        composer: Composer?,
        force: Int
    ) {
        // Recomposes with the flags captured at the original call
        GroupItem(expanded, model, onClick, composer, updateChangedFlags(changed or 1))
    }
}
