/*
 * Turns the dashboard screen state into LazyList content, with one lazy item for each entry of
 * state.sections, each drawn by SectionByType using the shared scroll flag and state.
 */
package ge.tnet.superapp.features.home.presentation.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.dashboard3.DashboardScreenState

/**
 * Content block of the dashboard's LazyColumn: one item per section, keyed by the section id.
 */
class DashboardLazyListContent(
    private val state: DashboardScreenState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = lazyListScope.run {
        // Section ids are the item keys, so Compose keeps each item's state across reorders; the
        // ids must be unique, or the lazy list rejects them.
        items(
            count = state.sections.size,
            key = { index: Int -> state.sections[index].id },
            contentType = { index: Int -> state.sections[index].contentType },
            itemContent = { index: Int ->
                SectionByType(
                    model = state.sections[index],
                    enabled = state.userScrollEnabledOnGridMenu,
                    state = state.state,
                )
            }
        )
    }
}
