package app.departure

import androidx.compose.runtime.Composer

/**
 * Recomposes the continue button with the captured state.
 */
class DepartureToggleContent(
    private val enabled: Boolean,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // showContinueButton takes only the enabled flag; the composer and flags are not passed on.
        showContinueButton(enabled)
    }
}
