/*
 * Composes the filter screen's two layout children: a lazy list of filter sections tagged
 * LAZY_COLUMN and a command action bar tagged SEARCH_BUTTON. FilterConstraintSet uses those ids to
 * place them. The bar's primary action carries OrderHistoryAction.SearchClicked, and its extra
 * content is the clear-filters button from BottomPanelContent. Both the primary action and the bar
 * are disabled while the state is loading.
 */
package orderhistory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.action2.CommandAction
import app.ui.action2.ActionDispatcher
import app.orderhistory.OrderHistoryAction
import app.theme.sizes.LocalSuperSizes
import app.ui.actionbar.commandActionBar
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.R
import orderhistory.filter.OrderHistoryFilterState

class FilterScreenContent(private val state: OrderHistoryFilterState, private val viewModel: FocusManager, private val eventHandler: ActionDispatcher) {

    @Composable
    fun Content() {
        // A bare Modifier, so each child only gets its layoutId. The ids must match the ones
        // FilterConstraintSet creates references for.
        val constraintLayoutModifier = Modifier
        val s = state
        LazyColumn(
            constraintLayoutModifier.layoutId(FilterLayoutId.LAZY_COLUMN),
            rememberLazyListState(),
            PaddingValues(bottom = LocalSuperSizes.current.spacing.bottomPadding),
            content = FilterLazyListBuilder(s)::build
        )
        commandActionBar(
            constraintLayoutModifier.layoutId(FilterLayoutId.SEARCH_BUTTON),
            CommandAction(
                stringResource(R.string.order_history_filter_primary_action),
                s.uiState !is UiState.Loading,
                OrderHistoryAction.SearchClicked
            ),
            isEnabled = s.uiState !is UiState.Loading,
            additionalContent = { Column(Modifier.fillMaxWidth()) { BottomPanelContent(s, viewModel, eventHandler).Content(this) } }
        )
    }

}
