/*
 * Saver function for the state holder: it saves the registry and returns null instead of an empty
 * map, so nothing is stored.
 */
package app.saveable

import androidx.compose.runtime.saveable.SaverScope

internal object RegistrySaveMapper : (SaverScope, RestorableStateHolder) -> Map<String, List<Any?>>? {
    override fun invoke(parentScope: SaverScope, registry: RestorableStateHolder): Map<String, List<Any?>>? {
        return registry.performSave().ifEmpty { null }
    }
}
