package app.state.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.util.fastForEach

// Saves the list produced by saveFunction, rejecting items the scope can't save.
class ListSaver(
    val saveFunction: SaverScope.(Any?) -> List<Any?>,
) : (SaverScope, Any?) -> Any? {

    override fun invoke(scope: SaverScope, value: Any?): Any? {
        val values = scope.saveFunction(value)
        // Throws IllegalArgumentException on the first item the scope can't save.
        values.fastForEach { v ->
            require(v == null || scope.canBeSaved(v)) { "item can't be saved" }
        }
        // An empty list saves as null; any other list is copied into an ArrayList.
        return if (values.isEmpty()) null else ArrayList(values)
    }
}
