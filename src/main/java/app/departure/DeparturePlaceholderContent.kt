package app.departure

import androidx.compose.runtime.Composer
import app.storage.updateChangedFlags

/**
 * Recomposes the toolbar.
 */
class DeparturePlaceholderContent(
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set on the captured flags before showToolbar runs.
        showToolbar(composer, updateChangedFlags(changedFlags or 0b0001))
    }
}
