package groups.templates.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.drawable.MelsaRixState
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import kotlin.jvm.functions.Function2

/**
 * Restart lambda for MelsaRixList. It holds the original arguments so Compose can rerun
 * that call alone.
 */
class GroupsListWrapper(
    private val groupsState: MelsaRixState,
    private val models: List<MelsaRixStateModel>,
    private val showActions: Boolean,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        force: Int
    ) {
        // Recomposes with the flags captured at the original call
        MelsaRixList(groupsState,models,showActions,composer,updateChangedFlags(changed or 1))
    }
}
