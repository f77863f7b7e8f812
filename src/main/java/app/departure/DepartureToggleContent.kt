package app.departure

import androidx.compose.runtime.Composer
import app.storage.updateChangedFlags

/**
 * Recomposes the continue button with the captured state.
 */
class DepartureToggleContent(
    private val enabled: Boolean,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is always set on the captured flags before updateChangedFlags processes
        // them.
        val processedFlags = updateChangedFlags(changedFlags or 0b0001)
        showContinueButton(enabled, composer, processedFlags)
    }
}
