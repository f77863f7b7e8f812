/*
 * Renders a filter-group bottom sheet whose contents follow the FiltersContract state flow.
 * FilterScreen takes the group title from the screen arguments. Inside the sheet it collects state
 * and shows the price range inputs only for shortcut-type groups, followed by the flow of
 * selectable items. Taps and text edits become function objects that hold the state snapshot of
 * the current composition and forward to the contract's commands. The bottom action bar only
 * dismisses the sheet.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.animation.animateContentSize
import buttons.actionBar
import filter.ui.FilterButton as FilterItemsRow
import filter.ui.FilterTextField as PriceFieldInput
import filters.screen.FiltersContract
import ge.tnet.superapp.R
import ge.tnet.superapp.features.filter.common.model.FilterGroupSection
import ge.tnet.superapp.features.filter.common.model.FiltersItemType
import io.BottomSheetLayoutComponent
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimens
@Composable
public fun FilterScreen(screen: FiltersContract, state: FiltersContract.FiltersState) {
    // Casts args to FilterArgs; if args is any other type, this throws ClassCastException on first
    // composition.
    val title: String = (screen.args as FiltersContract.FilterArgs).filterGroup.title
    val containerColor: Color = LocalSuperColors.current.background.bottomSheet
    val superAppTitle: String = stringResource(R.string.filter_button_title_choose)
    BottomSheetLayoutComponent(
        title = title,
        content = {
            val currentState = screen.state.collectAsState()
            val data: FilterGroupSection = currentState.value.data
            Column {
                // Price fields appear only when the group's items are SHORTCUTS; other item types
                // get just the item flow.
                if (data.itemsType == FiltersItemType.SHORTCUTS) {
                    PriceRangeInputs(screen, currentState.value)
                }
                FilterItems(screen)
            }
        },
        isLoading = false,
        bottomContent = { actionBar(primaryActionCommand = { screen.commands.dismiss() }, primaryActionLabel = superAppTitle, primaryActionEnabled = true) },
        backgroundColor = containerColor,
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun FilterItems(viewModel: FiltersContract) {
    val data: FilterGroupSection = viewModel.state.collectAsState().value.data
    FlowRow(
        modifier = Modifier.animateContentSize().padding(start = LocalSuperDimens.current.spacing.large),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperDimens.current.spacing.itemGap),
    ) {
        val size = data.items.size
        // Each chip gets a fresh FilterItemClickLambda holding this composition's data and index.
        // After a state change, recomposition builds new ones, so a click resolves against the
        // list it was drawn from.
        for (i in 0 until size) {
            val title: String = data.items[i].title
            val selected: Boolean = data.items[i].isSelected
            FilterItemsRow(
                title = title,
                selected = selected,
                onClick = FilterItemClickLambda(data, i, viewModel),
            )
        }
    }
}

@Composable
public fun PriceRangeInputs(viewModel: FiltersContract, state: FiltersContract.FiltersState) {
    Row(modifier = Modifier.fillMaxWidth()) {
        val hint: String = stringResource(R.string.filter_price_input_from)
        // A null priceRange shows both fields empty.
        val priceFrom: String = state.priceRange?.priceFrom ?: ""
        // The callback keeps this state snapshot, so an edit pairs the new 'from' text with the
        // 'to' value from the last composition.
        val onTextChange: (String) -> Unit = PriceFromChangedLambda(viewModel, state)
        PriceFieldInput(hint, priceFrom, onTextChange)
        Spacer(Modifier.width(LocalSuperDimens.current.spacing.fieldGap))
        val hint2: String = stringResource(R.string.filter_price_input_to)
        val priceTo: String = state.priceRange?.priceTo ?: ""
        val onTextChange2: (String) -> Unit = PriceToChangedLambda(viewModel, state)
        PriceFieldInput(hint2, priceTo, onTextChange2)
    }
}
