/*
 * Renders the filter screen from the view model's state: a scrolling list of filter sections
 * ending with a price range block, a fading row of selected-filter chips above it, and a
 * full-width button pinned below. User actions reach the view model only through
 * viewModel.commands: item clicks via FilterItemClickAction, price edits via PriceToChangeHandler
 * and a lambda, chip actions via SelectedFilterGroups callbacks. The resulting state then
 * recomposes the screen.
 */
package filter.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import filter.screen.FilterScreenContract
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FilterGroupSection
import ge.tnet.superapp.features.filter.common.model.PriceRange

@Composable
internal fun FilterScreen(
    viewModel: FilterScreenViewModel,
) {
    // Until the state flow delivers its first value, the screen renders a default
    // FilterScreenState. Each later value recomposes FilterContent.
    FilterContent(
        state = viewModel.state.collectAsState(initial = FilterScreenState()).value,
        viewModel = viewModel
    )
}

@Composable
internal fun FilterContent(
    state: FilterScreenState,
    viewModel: FilterScreenViewModel
) {
    val context = LocalContext.current

    // BoxWithConstraints supplies the available height, and the chip row is sized as a fraction of
    // it.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val maxHeight = maxHeight

        Column {
            // weight(1f) gives this box all height the button leaves over, so the list scrolls
            // while the button stays on screen.
            Box(modifier = Modifier.weight(1f)) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The chip row fades in over 350 ms when the first selected group appears and
                    // fades out over 350 ms when the last is removed. Once hidden it takes no
                    // height and the list moves up.
                    AnimatedVisibility(
                        visible = state.selectedFilters.miniFilterGroups.isNotEmpty(),
                        enter = fadeIn(animationSpec = tween(durationMillis = 350)),
                        exit = fadeOut(animationSpec = tween(durationMillis = 350))
                    ) {
                        // The row is 8% of the available height, so 800dp gives 64dp. Clear-all
                        // calls clear(), and a chip's close icon calls showMiniFilterGroup with
                        // that group. Tapping a chip calls onRangeChanged with the group's title
                        // as type, its id, and the category id from the view model's args.
                        SelectedFilterGroups(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(maxHeight * 0.08f),
                            selectedFilterGroups = state.selectedFilters.miniFilterGroups,
                            onClearAllClicked = { viewModel.commands.clear() },
                            onRemoveFilterGroupClicked = { viewModel.commands.showMiniFilterGroup(it) },
                            onFilterGroupClicked = { group ->
                                viewModel.commands.onRangeChanged(
                                    type = group.title,
                                    categoryId = viewModel.args.categoryId,
                                    id = group.id,
                                )
                            },
                        )
                    }
                    // The scroll position is held in viewModel.lazyState rather than remembered
                    // here.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = viewModel.lazyState,
                    ) {
                        // Each section adds a header and a gap. Every section but the last also
                        // adds its item chips, and the last adds the price range instead. With
                        // three sections, indices 0 and 1 show items and index 2 shows the price
                        // range. An empty list yields no entries, not even the price range.
                        state.filterGroupSections.forEachIndexed { index, filterItem ->
                            item { FilterSectionHeader(viewModel, filterItem) }
                            item { Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.sectionGap)) }
                            if (index < state.filterGroupSections.size - 1) {
                                item { FilterSectionItems(viewModel, filterItem, state) }
                            }
                            // The price range is shown only after the last section
                            if (index == state.filterGroupSections.size - 1) {
                                item { PriceRangeSection(viewModel, state) }
                            }
                        }
                    }
                }
            }
            // The button lies outside the weighted box at a fixed large-button height, so it stays
            // at the bottom of the screen.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(context.newTag("FilterButtonId"))
                    .height(ButtonDefaults.LargeButtonHeight),
                contentPadding = PaddingValues(LocalSuperImages.current.spacing.innerPadding),
                shape = RoundedCornerShape(0.dp),
                onClick = { }
            ) {

                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(
                        LocalSuperImages.current.spacing.horizontalPadding,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a null content description, the icon is skipped by accessibility
                    // services and the text alone labels the button.
                    Icon(
                        modifier = Modifier.size(LocalSuperImages.current.size.small),
                        painter = painterResource(R.drawable.ic_trailingg),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.innerPadding))
                    Text(
                        text = "იხილეთ 279 განცხადება",
                        color = LocalSuperColors.current.contentTertiary
                    )
                }
            }
        }
    }
}

/**
 * A null selectedFilters.priceRange in the latest view model state is shown as an empty price
 * range.
 */
@Composable
internal fun PriceRangeSection(
    viewModel: FilterScreenViewModel,
    state: FilterScreenState,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight(),
    ) {
        // The label is pinned to the layout's bottom. The divider hangs from the label's bottom,
        // and the price inputs stretch from the label's bottom to the divider's top.
        val (lineRef, textRef, priceRangeRef) = createRefs()

        Box(
            Modifier
                .fillMaxSize()
                .wrapContentHeight(Alignment.CenterVertically)
                .background(LocalSuperColors.current.divider)
                .constrainAs(lineRef, AnchoredConstraint(textRef))
                .height(LocalSuperImages.current.size.divider)
        )

        Text(
            text = "ფასი",
            style = LocalSuperTypography.current.defaultMedium.copy(color = LocalSuperColors.current.contentSecondary),
            modifier = Modifier
                .background(LocalSuperColors.current.backgroundPrimary)
                .padding(
                    LocalSuperImages.current.spacing.innerPadding,
                    LocalSuperImages.current.spacing.narrowPadding
                )
                .constrainAs(textRef, CenteredConstraint)
        )

        // Editing the lower bound sends the new value, or an empty string for null, with the upper
        // bound read from the latest state. Editing the upper bound goes through
        // PriceToChangeHandler, which keeps the lower bound of the state passed in here. A
        // currency change is forwarded to showCurrencyChoices.
        SelectablePriceRangeItem(
            modifier = Modifier.constrainAs(priceRangeRef, AnchoredEndConstraint(textRef, lineRef)),
            currency = state.selectedPriceRangeCurrency,
            priceRange = PriceRange(
                viewModel.state.value.selectedFilters.priceRange?.priceFrom ?: "",
                viewModel.state.value.selectedFilters.priceRange?.priceTo ?: ""
            ),
            priceToChangeHandler = PriceToChangeHandler(state, viewModel),
            priceFromChangeHandler = { newPriceFrom ->
                viewModel.commands.showPriceRange(
                    PriceRange(
                        newPriceFrom ?: "",
                        viewModel.state.value.selectedFilters.priceRange?.priceTo ?: ""
                    )
                )
            },
            currencyChangeHandler = { viewModel.commands.showCurrencyChoices(it) },
        )
    }
}

/**
 * Emits one FilterSelectItem per item of the section, in list order, each bound to the item's
 * position.
 */
@Composable
internal fun FilterSectionItems(
    viewModel: FilterScreenViewModel,
    filterGroupSection: FilterGroupSection,
    filterItem: FilterScreenState,
) {
    filterGroupSection.items.forEachIndexed { i, item ->
        val title = item.title ?: item.name
        // The action captures the position, not the item, so it reads section.items again when
        // clicked.
        val clickAction = FilterItemClickAction(filterGroupSection, i, viewModel)

        // The label falls back from title to name, then to an empty string. The badge count comes
        // from MultiSelectItem items and is 0 for all others. Clearing reports onItemRemoved with
        // a FilterGroup that carries no items. The cast throws ClassCastException unless
        // viewModel.commands is a FilterScreenView.
        FilterSelectItem(
            title = title.orEmpty(),
            onClick = clickAction,
            chipType = ChipType.ToggledProperties(
                selectedItemsCount = when (item) {
                    is MultiSelectItem -> (item).selectedItemsCount
                    else -> 0
                },
                onClearFiltersClick = {
                    (viewModel.commands as FilterScreenContract.FilterScreenView).onItemRemoved(
                        item = item,
                        group = FilterGroup(
                            id = filterGroupSection.id,
                            title = filterGroupSection.title,
                            fieldType = filterGroupSection.itemsType,
                            items = null
                        )
                    )
                }
            )
        )
    }
}
