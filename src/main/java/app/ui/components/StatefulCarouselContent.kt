package app.ui.components

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

@Composable
fun StatefulCarouselContent(items: Array<Any>, label: String, extra: String) {
    // Survives recomposition and starts at the first item. It is keyed to the number of items, so
    // an array of another length starts again at the first item.
    val state: MutableIntState = remember(items.size) { mutableIntStateOf(0) }
    Scaffold(
        floatingActionButton = { CyclingButtonContent(state, items) },
        content = { padding -> IndexedItemRow(label, extra, items, state, padding) },
    )
}
