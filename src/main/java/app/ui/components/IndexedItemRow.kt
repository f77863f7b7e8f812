/*
 * Renders the item at the current index inside a box padded by the given padding values, handing
 * label and extra along to d_2.j.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import hq.d_2

@Composable
fun IndexedItemRow(label: String, extra: String, items: Array<Any>, state: MutableIntState, paddingValues: PaddingValues) {
    Box(Modifier.padding(paddingValues)) {
        // Reading state.intValue during composition makes this recompose when the index changes;
        // the index must lie within items.
        d_2.j(label, extra, currentComposer, items[state.intValue])
    }
}
