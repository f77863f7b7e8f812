/*
 * Pairs a saveable state registry with a wrapped SaveableStateHolder, which must be set in holder
 * before any keyed content or removal runs. A save first drops the wrapped state of every key
 * whose content has left the composition, then saves the registry. Restore lookups and provider
 * registration go straight to the registry.
 */
package app.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class RestorableStateHolder(
    parentScope: SaveableStateRegistry?,
    restored: Map<String, List<Any?>>?
) : SaveableStateRegistry, SaveableStateHolder {
    /**
     * The restored map seeds the registry, and values can be saved only when the parent registry
     * accepts them.
     */
    private val registry: SaveableStateRegistry = SaveableStateRegistry(
        restored,
        CanSaveFilter(parentScope)
    )

    /**
     * Observable slot for the wrapped holder. While it is null, removeState and
     * SaveableStateProvider throw IllegalArgumentException.
     */
    val holder = mutableStateOf<SaveableStateHolder?>(null)


    override fun canBeSaved(value: Any): Boolean = registry.canBeSaved(value)

    override fun performSave(): Map<String, List<Any?>> {
        // With no wrapped holder set, the save skips this step and keeps every stale key.
        holder.value?.let { wrappedHolder ->
            activeKeys.forEach { key ->
                wrappedHolder.removeState(key)
            }
        }
        return registry.performSave()
    }

    override fun consumeRestored(key: String): Any? {
        return registry.consumeRestored(key)
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        return registry.registerProvider(key, valueProvider)
    }


    // Keys whose content has left the composition; their state is dropped on the next save.
    private val activeKeys = linkedSetOf<Any>()


    override fun removeState(key: Any) {
        holder.value?.removeState(key) ?: throw IllegalArgumentException("null wrappedHolder")
    }

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        val wrappedHolder = holder.value ?: throw IllegalArgumentException("null wrappedHolder")
        wrappedHolder.SaveableStateProvider(key, content)
        // The effect is keyed by key. While the content stays composed, its key is kept out of
        // activeKeys, so a save leaves its state alone.
        DisposableEffect(key) {
            activeKeys.remove(key)
            onDispose {
                activeKeys.add(key)
            }
        }
    }


}
