package app.departure

import androidx.compose.runtime.Composer

/**
 * Recomposes the toolbar.
 */
class DeparturePlaceholderContent(
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // showToolbar takes no arguments; the composer and changed flags are not passed on.
        showToolbar()
    }
}
