package app.ui.components

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

@Composable
fun StatefulCarouselContent(items: Array<Any>, label: String, extra: String) {
    // Survives recomposition and starts at the first item. It is not keyed to items, so a new
    // array keeps the old index.
    val state: MutableIntState = remember { mutableIntStateOf(0) }
    Scaffold(
        floatingActionButton = { CyclingButtonContent(state, items) },
        content = { padding -> IndexedItemRow(label, extra, items, state, padding) },
    )
}
