/*
 * Renders the product categories screen as a pull-to-refresh box over a three-column grid. The
 * grid holds a centred section header, one card per category and a bottom spacer. State is read
 * from ProductCategoriesViewModel with collectAsState. User intent leaves only through the
 * ActionDispatcher from LocalActionHandler, as a Refresh action or as a NavigateAction to the
 * products route. The state's title marks which card is selected and also labels the header.
 */
package app.categories.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.action2.LocalActionHandler
import app.categories.actions.ProductCategoriesAction
import app.categories.item.CategoryItem
import app.navigation.args.ProductsScreenRoute
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.DottedLine
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.product.categories.api.models.ProductCategory
import ge.tnet.superapp.features.product.categories.presentation.vm.ProductCategoriesViewModel

object ProductCategoriesContent {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ProductCategoriesScreen(
        model: ProductCategoriesViewModel = viewModel()
    ) {

        // Each new state value recomposes this screen; uiState, title and categories below are all
        // read from the latest value.
        val state by model.state.collectAsState()


        val dispatcher: ActionDispatcher = LocalActionHandler.current

        // The indicator counts as refreshing only while uiState is Refreshing. A pull sends
        // Refresh through the dispatcher rather than calling the model directly, and 90.dp is
        // where the indicator rests during a refresh.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = state.uiState == UiState.Refreshing,
            onRefresh = { dispatcher.dispatch(ProductCategoriesAction.Refresh) },
            refreshingOffset = 90.dp
        )

        // pullRefresh sits on the full-size box, so a pull anywhere over the grid drives
        // pullRefreshState; the second argument enables it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState, true)
                .background(LocalSuperColors.current.background.primary)
        ) {
            CategoryChipsRow(
                selected = state.title,
                categories = state.categories,
                isLoading = state.uiState == UiState.Loading,
            )
            // Declared after the grid, so it draws on top of it, pinned to the top centre.
            PullRefreshIndicator(
                refreshing = state.uiState == UiState.Refreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                state = pullRefreshState
            )
        }
    }

    @Composable
    fun CategoryChipsRow(
        selected: String,
        categories: List<ProductCategory>,
        isLoading: Boolean
    ) {
        val spacing = LocalSuperImages.current.spacing

        // Example: seven categories give a header row, then rows of 3, 3 and 1 cards, then the
        // spacer on a row of its own, because its three-column span cannot fit beside the last
        // card.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(spacing.contentPadding),
            verticalArrangement = Arrangement.spacedBy(spacing.verticalGap),
            horizontalArrangement = Arrangement.spacedBy(spacing.horizontalGap)
        ) {
            // Content is a member extension on LazyGridItemScope, so with() supplies the
            // SectionTitleContent instance while the item block supplies the grid scope.
            item(span = FullSpanSpec) {
                with(SectionTitleContent(selected)) { Content() }
            }

            // A card counts as selected when its title equals the selected title, so two
            // categories sharing a title would both show as selected.
            items(categories) { category ->
                CategoryCard(category, category.title == selected)
            }

            // The grid's verticalGap is added above this spacer as well as its own sectionGap
            // height.
            item(span = ZeroSpacingSpec, content = CategoryComposables.ItemLambda)
        }
    }

    /**
     * Tapping an unselected card navigates to the products list for that category; tapping the
     * selected card does nothing.
     */
    @Composable
    fun CategoryCard(
        category: ProductCategory,
        isSelected: Boolean
    ) {
        val dispatcher: ActionDispatcher = LocalActionHandler.current
        var categoryTitle = category.title
        CategoryItem(
            modifier = Modifier
                .clickable(onClick = {
                    if (!isSelected) {
                        // The route carries the category's title, id and item_ratio, marks
                        // PRODUCT_CATEGORIES as the origin, and hides the search box.
                        dispatcher.dispatch(
                            NavigateAction(
                                ProductsScreenRoute.buildRoute(
                                    displayName = category.title,
                                    categoryId = category.id,
                                    destination = DashboardDestinationTypes.PRODUCT_CATEGORIES,
                                    itemRatio = category.item_ratio,
                                    showSearchBox = false
                                )
                            )
                        )
                    }
                }),
            imageUrl = category.image.url,
            title = categoryTitle,
            selected = isSelected,
        )
    }




    /**
     * The title sits centred between two 46.dp dotted lines, spaced by the theme's horizontal gap.
     */
    @Composable
    fun SectionHeader(title: String) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.horizontalGap),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DottedLine(Modifier.width(46.dp))
                Text(
                    text = title,
                    color = LocalSuperColors.current.text.secondary,
                    style = LocalSuperTypography.current.buttonBold
                )
                DottedLine(Modifier.width(46.dp))
            }
        }
    }
}
