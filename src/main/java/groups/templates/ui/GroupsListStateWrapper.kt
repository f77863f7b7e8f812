/*
 * Keeps the arguments of one SelectAllRow call so Compose can rerun that call alone.
 */
package groups.templates.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.drawable.MelsaRixState
import kotlin.jvm.functions.Function2

class GroupsListStateWrapper(
    private val groupsState: MelsaRixState,
    private val showActions: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The force argument is ignored. Before updateChangedFlags, "changed or 1" sets the lowest
     * bit, so 0 becomes 1.
     */
    override fun invoke(
        composer: Composer?,
        force: Int
    ) {
        // Recomposes with the flags captured at the original call
        SelectAllRow(groupsState, showActions, onClick, composer, updateChangedFlags(changed or 1))
    }
}
