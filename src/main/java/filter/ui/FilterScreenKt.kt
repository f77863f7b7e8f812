/*
 * Builds the filter screen as a ConstraintLayout whose children are placed only by their layout
 * ids, using the FilterScreenConstraints set: toolbar, the selected group strip, the scrollable
 * section list, the search bar and an optional spinner. Every value shown comes from the
 * FilterScreenState passed in, and nothing is remembered locally. User input goes to small
 * callable classes built from the screen contract, such as PriceRangeInputHandler and
 * SearchClickAction, which call screen.commands.
 */
package filter.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import buttons.actionBar
import app.ui.Spinner
import components.showTopAppBar
import filter.screen.FilterScreenContract
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.filter.common.model.FilterGroupSection
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import androidx.compose.material.Text
import ge.tnet.superapp.features.filter.codegen.FilterScreenViewModel
// Screen content layout composable
@Composable
fun FilterScreen(screen: FilterScreenContract, filterScreenState: FilterScreenContract.FilterScreenState) {
    // Reading a composition local subscribes this composable, so a theme change recomposes the
    // screen with the new colors.
    val superColors = LocalSuperColors.current
    // Main Root Screen Container, children are placed by their layout ids
    ConstraintLayout(
        modifier = Modifier.fillMaxSize().systemBarsPadding().background(color = superColors.background.primary),
        constraintSet = ConstraintSet(FilterScreenConstraints),
    ) {
        // Top - Screen Toolbar Layout
        showTopAppBar(
            Modifier.layoutId(FilterScreenLayoutId.TOOLBAR),
            title = stringResource(R.string.filter_screen_title),
            containerColor = LocalSuperColors.current.background.primary,
        )

        // Selected filter groups
        SelectedFilters(screen, filterScreenState)

        // Middle Screen Content, Scrollable
        FilterContent(screen, state = filterScreenState)

        // Bottom - Screen Action Button
        actionBar(
            Modifier.layoutId(FilterScreenLayoutId.BOTTOM_CONTENT),
            SearchClickAction(screen),
            stringResource(
                R.string.filter_button_title_search,
                if (filterScreenState.searchCount > -1) " (${filterScreenState.searchCount})" else ""
            ),
            true
        )

        // Loader Progress on top of content
        if (filterScreenState.uiState == UiState.Loading) {
            // Declared last so it draws above the other children, and dropped from the layout as
            // soon as uiState is no longer Loading. The search label above only appends a count
            // when searchCount is at least 0, so searchCount 12 gives " (12)" and -1 adds nothing.
            Spinner(modifier = Modifier.layoutId(FilterScreenLayoutId.LOADING_INDICATOR))
        }
    }
}

// Filter Content: LazyColumn of the filter sections
@Composable
fun FilterContent(
    screen: FilterScreenContract,
    state: FilterScreenContract.FilterScreenState,
) {
    // Background and spacing come from the theme locals, so the list matches the root container's
    // primary background.
    val superColors = LocalSuperColors.current
    val superSizes = LocalSuperSizes.current

    // Content Holder
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
            .background(color = superColors.background.primary)
            .layoutId(FilterScreenLayoutId.CONTENT),
        verticalArrangement = Arrangement.spacedBy(superSizes.spacing.medium),
        // One item per section: the price inputs or the section's chips (FilterSectionsLambda)
        content = FilterSectionsLambda(state, screen),
    )
}

// Price Section
@Composable
fun PriceRangeSection(
    screen: FilterScreenContract,
    section: FilterGroupSection,
    filterScreenState: FilterScreenContract.FilterScreenState
) {
    val superSizes = LocalSuperSizes.current

    // The section must hold the from entry at items[0] and the to entry at items[1]; a shorter
    // list throws IndexOutOfBoundsException. A null priceRange leaves both fields empty.
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // From
        FilterTextField(
            label = section.items[0].title,
            value = filterScreenState.selectedFilters.priceRange?.priceFrom ?: "",
            onTextChanged = PriceRangeInputHandler(filterScreenState, screen)
        )

        // Only a small fixed gap separates the two price fields.
        Spacer(modifier = Modifier.width(superSizes.spacing.small))

        // To
        FilterTextField(
            label = section.items[1].title,
            value = filterScreenState.selectedFilters.priceRange?.priceTo ?: "",
            onTextChanged = PriceToChangeHandler(filterScreenState, screen)
        )
    }
}

// Filters List Section
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterSectionItems(
    screen: FilterScreenContract,
    section: FilterGroupSection
) {
    // Chips start indented by the large spacing and are separated by the medium spacing.
    val superSizes = LocalSuperSizes.current

    // FlowRow wraps chips onto new lines when a row fills, and animateContentSize animates the
    // height change when wrapping or item count changes.
    FlowRow(
        modifier = Modifier.animateContentSize().padding(start = superSizes.spacing.large),
        horizontalArrangement = Arrangement.spacedBy(superSizes.spacing.medium),
    ) {
        // Generate Filter Section
        section.items.forEachIndexed { index, item ->

            // Filter Section Item Content
            FilterButton(
                title = item.title,
                selected = item.isSelected,
                onClick = FilterItemClickAction(section, index, screen)
            )
        }
    }
}


// Selected filter groups, shown between dividers
@Composable
fun SelectedFilters(
    contract: FilterScreenContract,
    state: FilterScreenContract.FilterScreenState,
) {
    // Filters - Quick Filter Groups - Represent Any Filter Group With Selected Items
    // From List Of Filter Groups
    val filterGroupsToDisplay = state.selectedFilters.filterGroupsToDisplay

    // The dividers and strip are drawn only when at least one group has selected items.
    if (filterGroupsToDisplay.isNotEmpty()) {
        Column(
            modifier = Modifier.layoutId(FilterScreenLayoutId.SELECTED_FILTERS),
        ) {
            Divider(color = LocalSuperColors.current.border.primary)
            // Removing a group calls showMiniFilterGroup with that group, clear all calls clear,
            // and tapping a group calls onRangeChanged with its title, the category id from the
            // contract args and its id.
            SelectedFilterGroups(
                selectedFilterGroups = filterGroupsToDisplay,
                onRemoveFilterGroupClicked = { contract.commands.showMiniFilterGroup(it) },
                onClearAllClicked = { contract.commands.clear() },
                onFilterGroupClicked = { contract.commands.onRangeChanged(it.title, contract.args.categoryId, it.id) },
            )
            // The second divider closes the strip so it stays separated from the section list
            // below.
            Divider(color = LocalSuperColors.current.border.primary)
        }
    } else {
        // Keeps the layout id present when nothing is selected
        Spacer(
            modifier = Modifier.layoutId(FilterScreenLayoutId.SELECTED_FILTERS),
        )
    }
}

/**
 * Shows a section title in the bodyText1 style; a null title renders as empty text.
 */
@Composable
internal fun FilterSectionHeader(
    viewModel: FilterScreenViewModel,
    filterGroupSection: FilterGroupSection,
) {
    Text(
        text = filterGroupSection.title.orEmpty(),
        style = LocalSuperTypography.current.bodyText1,
    )
}
