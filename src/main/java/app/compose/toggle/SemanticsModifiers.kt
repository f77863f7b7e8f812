/*
 * Marks a node as a selectable group in semantics, leaving its descendants' semantics unmerged.
 */
package app.compose.toggle

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics

fun Modifier.selectableGroup(): Modifier {
    return semantics(mergeDescendants = false) {
        this[SemanticsProperties.SelectableGroup] = Unit
    }
}
