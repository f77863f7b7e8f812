/*
 * Renders the payments dashboard body in a full-size box: a lazy list with a header item, then
 * either a retry view or an actions row followed by one entry per category, with the
 * pull-to-refresh indicator drawn over the list at the top centre. Once the header is measured,
 * the space left below it is written into the caller's offsetState, so the caller reads it after
 * layout rather than receiving a return value. Tapping a category dispatches navigation to the
 * merchants route built from that category's id, and the retry view dispatches a request to reload
 * categories.
 */
package app.payment.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.merchants.MerchantEvent
import app.navigation.args.MerchantsScreenRoute
import app.navigation.args.MerchantsScreenDefaultsHolder
import app.textfield.CategoriesErrorView
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.PullRefreshIndicator
import app.category.RenderCategoryItem
import app.theme.sizes.LocalSuperImages
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.ui.models.UiState
import features.payments.dashboard.PaymentsDashboardScreenState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GroupsBoxContent(
    headerStyle: PullRefreshState,
    state: PaymentsDashboardScreenState,
    layoutMeasurer: Density,
    topPadding: Float,
    offsetState: MutableState<Dp>,
    eventSink: ActionDispatcher
) {
    // BoxWithConstraints is used so the header's size callback can read the box's maxHeight.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Captured here because inside the LazyColumn and item lambdas `this` no longer refers to
        // the constraints scope.
        val boxWithConstraintsScope = this

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = LocalSuperImages.current.spacing.large)
        ) {

            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .onSizeChanged { size ->
                            val layoutHeight = with(layoutMeasurer) { size.height.toDp() }

                            // Space left below the header within the available height
                            with(layoutMeasurer) {
                                // Example: maxHeight 800.dp, header measured at 300.dp and
                                // topPadding 40f give 460.dp. topPadding is wrapped as dp as it
                                // stands, and the result goes negative if the header is taller
                                // than the space available.
                                offsetState.value = boxWithConstraintsScope.maxHeight - layoutHeight - topPadding.dp
                            }
                        }
                ) {
                    Body(state)
                }
            }

            val categories = state.categories

            // An empty list shows the error view even when the state is not Error, so the actions
            // and categories appear only when at least one category exists and loading did not
            // fail.
            if (
                categories.isEmpty() || state.categoriesState is UiState.Error
            ) {
                item {
                    CategoriesErrorView {
                        // Retrying dispatches a fresh categories request rather than navigating.
                        eventSink.dispatch(MerchantEvent.GetCategories)
                    }
                }
            } else {

                item {
                    // Shown once above the categories, using the same placeholder flag as the
                    // category entries.
                    CreateActions(state.showCategoriesPlaceholders)
                }

                // Entries whose categoryItem is null still take a list slot but draw nothing.
                items(items = categories) { uiItem ->

                    uiItem.categoryItem?.let { categoryItem ->
                        RenderCategoryItem(
                            modifier = Modifier.padding(
                                vertical = LocalSuperImages.current.spacing.large,
                                horizontal = LocalSuperImages.current.spacing.medium,
                            ),
                            data = categoryItem,
                            isPlaceholder = state.showCategoriesPlaceholders,
                            onClick = {
                                eventSink.dispatch(
                                    NavigateAction(
                                        with(MerchantsScreenRoute) {
                                            // The route opens merchants in VIEW mode, keyed by
                                            // this entry's own id rather than any id inside
                                            // categoryItem.
                                            MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute(
                                                mode = MerchantsModeType.VIEW,
                                                merchantsCategoryId = uiItem.id
                                            )
                                        }
                                    )
                                )
                            }
                        )
                    }

                }
            }

        }

        // Declared after the LazyColumn, so it is drawn above the list.
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            state = headerStyle
        )
    }
}
