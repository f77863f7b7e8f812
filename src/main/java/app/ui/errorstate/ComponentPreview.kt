package app.ui.errorstate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs ErrorIcon with the captured arguments when its scope recomposes.
class ComponentPreview(
    private val description: String,
    private val resource: Int,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the captured flags, with the lowest bit set, are passed
        // on instead.
        val dirty = updateChangedFlags(changedFlags or 1)
        ErrorIcon(resource, dirty, composer, description)
    }
}
