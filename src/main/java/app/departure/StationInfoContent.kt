/*
 * A composer callback that redraws the empty state from the arguments it captured.
 */
package app.departure

import androidx.compose.runtime.Composer
import app.storage.updateChangedFlags
import ticket.TicketDirection

/**
 * Recomposes the empty state with the captured arguments.
 */
class StationInfoContent(
    private val enabled: Boolean,
    private val stationName: String,
    private val details: TicketDirection,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set on the captured flags before updateChangedFlags. The changed value
        // passed in is not used.
        val processedFlags = updateChangedFlags(changedFlags or 0b0001)
        showEmptyState(enabled, stationName, details, composer, processedFlags)
    }
}
