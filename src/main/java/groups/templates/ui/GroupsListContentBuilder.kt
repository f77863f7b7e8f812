/*
 * Fills a lazy list: one header item from ExpandableSectionLambda, then for each model its row,
 * followed by either a separator (collapsed) or its template items plus a footer (expanded).
 * Toggling a row dispatches ExpandWindow and also launches a scroll on scope.
 */
package groups.templates.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.drawable.MelsaRixState
import app.layout.EndRowBlock
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import melsarix.MelsaRixAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupsListContentBuilder(
    private val models: List<MelsaRixStateModel>,
    private val groupsState: MelsaRixState,
    private val showActions: Boolean,
    private val events: ActionDispatcher,
    private val scope: CoroutineScope,
    private val listState: LazyListState
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.apply {
            item {
                ExpandableSectionLambda(groupsState,showActions,events)(this)
            }
            models.forEachIndexed { index, model ->
                val isExpanded = model.closeExpandableWindow
                // The last position comes from groupsState.groups, not from models. With 3 groups,
                // only index 2 gets neither a separator nor a footer.
                val isEnableSeparator = (index != groupsState.groups.size - 1)
                item {
                    // ExpandWindow carries the model's current closeExpandableWindow value, and
                    // the scroll is launched right after the dispatch.
                    EndRowBlock(showActions,model,onToggleClick = {
                        events.dispatch(
                            MelsaRixAction.ExpandWindow(
                                id = model.id,
                                closeExpandableWindow = model.closeExpandableWindow
                            )
                        )
                        scope.launch {
                            // The target is index plus the template count: a row at index 2 with 3
                            // templates scrolls to item 5.
                            listState.animateScrollToItem(index + model.templates.size)
                        }
                    })
                }
                if (isEnableSeparator && !isExpanded)
                    item {
                        GroupSeparator()
                    }
                //template items
                if (isExpanded)
                    // Adds one item per template, only while expanded.
                    items(models[index].templates.size) {
                        TemplateItemsLambda(model,model,showActions)(this, it)
                    }
                if (isEnableSeparator && isExpanded)
                    item {
                        ExpandableFooterLambda(model)(this)
                    }
            }
        }
    }
}
