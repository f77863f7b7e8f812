package app.ui.errorstate

import androidx.compose.runtime.Composer

// Re-runs ErrorIcon with the captured arguments when its scope recomposes.
class ComponentPreview(
    private val description: String,
    private val resource: Int,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // ErrorIcon takes the icon url and the resource; the composer and flags are not passed on.
        ErrorIcon(description, resource)
    }
}
