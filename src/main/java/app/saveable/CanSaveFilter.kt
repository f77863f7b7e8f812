/*
 * Save check that defers to the parent registry and accepts any value when there is no parent.
 */
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class CanSaveFilter(private val parentScope: SaveableStateRegistry?) : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        return parentScope?.canBeSaved(value) ?: true
    }
}
