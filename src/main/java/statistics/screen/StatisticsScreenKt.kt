/*
 * Builds the statistics bottom sheet in Compose, driven entirely by the passed-in StatisticsState.
 * StatisticsSheet wraps StatisticsBody in a non-scrollable bottom sheet. StatisticsBody shows
 * EmptyState on an error; otherwise it shows ChartSection above a calculator button. ChartSection
 * shows the petrol product header when an item exists, a skeleton while loading, and the chart
 * once chart data is present. Only the skeleton's bar count is remembered locally; everything else
 * is recomputed from state on each recomposition.
 */
package statistics.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.action2.ActionHandlerLocal
import app.chart.Chart
import app.chart.state.ChartComponentStateModel
import theme.AppTheme
import app.actions.OutlinedActionButton
import app.ui.action2.PopBackStackAction
import statisticsaction.StatisticsChartAction
import io.BottomSheetLayoutComponent
import app.ui.extensions.defaultPlaceholder
import app.ui2.ButtonIcon
import app.ui2.OutlinedButtonModel
import ge.tnet.superapp.core.ui.models.UiState
import statistics.StatisticsChartScreenState as StatisticsState
import app.product.ProductSection
import petrol.analytics.mapper.toUiItem

/**
 * Outlines the section with a rounded border that switches to a fixed highlight colour when the
 * petrol item is the best price. It then stacks the product header above either the loading
 * skeleton or the chart.
 */
@Composable
internal fun ChartSection(modifier: Modifier = Modifier, state: StatisticsState) {
    val borderWidth = AppTheme.sizes.border.thin
    val petrolItem = state.petrolItem
    // A missing petrol item counts as not highlighted, so the default border colour is used.
    val isHighlighted = if (petrolItem != null) petrolItem.isBestPrice else false
    val defaultBorderColor = AppTheme.colors.border.primary
    val shape = RoundedCornerShape(AppTheme.sizes.spacing.small)

    Column(
        modifier = modifier
            .border(borderWidth, if (isHighlighted) Color(0xFFC955FF) else defaultBorderColor, shape)
            .clip(shape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The product header appears only when a petrol item exists; it is converted to its UI
        // model through toUiItem.
        if (petrolItem != null) ProductSection(configurationState = petrolItem.toUiItem())

        // Only Loading shows the skeleton. Any other state reaches the chart branch, and a null
        // chart there leaves the area below the header empty.
        val isLoading = state.uiState is UiState.Loading
        if (isLoading)
            SkeletonLoading(
                Modifier
                    .padding(
                        start = AppTheme.sizes.spacing.medium,
                        top = AppTheme.sizes.spacing.medium,
                        end = AppTheme.sizes.spacing.medium,
                        bottom = AppTheme.sizes.spacing.large
                    )
                    .wrapContentHeight()
            )
        else {
            val chart = state.chart
            if (chart != null) {
                // The chart's five fields are passed to ChartComponentStateModel by position, so
                // their order must match that constructor's parameter order.
                Chart(
                    modifier = Modifier
                        .padding(
                            start = AppTheme.sizes.spacing.semiLarge,
                            top = AppTheme.sizes.spacing.medium,
                            end = AppTheme.sizes.spacing.small,
                            bottom = AppTheme.sizes.spacing.small
                        )
                        .background(AppTheme.colors.surface.primary)
                        .wrapContentHeight()
                        .defaultPlaceholder(
                            visible = isLoading,
                            shape = RoundedCornerShape(AppTheme.sizes.spacing.small)
                        ), configurationState = ChartComponentStateModel(
                        chart.valueNames,
                        chart.values,
                        chart.axisMaximum,
                        chart.axisMinimum,
                        chart.axisLeftGranularity
                    )
                )
            }
        }
    }
}

/**
 * Imitates the chart while data loads. Three shrinking bars repeated twice stand in for text
 * lines, followed by a row of fixed-width bars that fills the width.
 */
@Composable
private fun SkeletonLoading(modifier: Modifier = Modifier) {
    // The width is read once for the bar count below. Because remember has no key, a later width
    // change does not alter the count while this composable stays in composition.
    val configuration = LocalConfiguration.current
    // One 60dp bar per 60dp of screen width
    val barCount by remember { mutableIntStateOf((configuration.screenWidthDp.dp / 60.dp).toInt()) }

    // Width division yields a Float that toInt truncates. For example, a 412dp-wide screen gives
    // 6.86, which becomes 6 bars.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.medium)
    ) {
        // Each pass adds bars at 70%, 50% and 30% of the width, giving six placeholder lines in
        // total.
        repeat(2) {
            SkeletonBar(Modifier.fillMaxWidth(0.7f))
            SkeletonBar(Modifier.fillMaxWidth(0.5f))
            SkeletonBar(Modifier.fillMaxWidth(0.3f))
        }
        Spacer(Modifier.height(AppTheme.sizes.spacing.extraLarge))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(barCount) { SkeletonBar(Modifier.width(60.dp)) }
        }
    }
}

/**
 * Shown instead of the chart and button when the state is Error. It displays an alert icon, a
 * title and a description, all centred, with no top inset beyond the extra-small padding.
 */
@Composable
private fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(
            start = AppTheme.sizes.spacing.extraSmall,
            top = AppTheme.sizes.spacing.extraSmall,
            end = AppTheme.sizes.spacing.extraSmall
        ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(ge.tnet.superapp.R.drawable.ic_alert),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )

        Text(
            text = stringResource(ge.tnet.superapp.R.string.chart_statistic_screen_empty_state_title),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(ge.tnet.superapp.R.string.chart_statistic_screen_empty_state_desc),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws a single pill-shaped placeholder of medium-spacing height. Its width comes from the
 * caller's modifier, and its placeholder is always visible.
 */
@Composable
private fun SkeletonBar(modifier: Modifier = Modifier) {
    val shape = CircleShape
    Box(
        modifier = modifier.height(AppTheme.sizes.spacing.medium).defaultPlaceholder(
            visible = true,
            shape = shape
        ).clip(shape)
    )
}

/**
 * Entry point for the sheet. It supplies the title and side and bottom padding, with no top
 * padding, and turns scrolling off because the body fixes its own height.
 */
@Composable
fun StatisticsSheet(state: StatisticsState) {
    val dispatcher = ActionHandlerLocal.current
    val title = stringResource(ge.tnet.superapp.R.string.chart_statistic_screen_title)
    val padding = PaddingValues(
        start = AppTheme.sizes.spacing.medium,
        end = AppTheme.sizes.spacing.medium,
        bottom = AppTheme.sizes.spacing.medium
    )
    BottomSheetLayoutComponent(
        title = title,
        content = {
            StatisticsBody(state = state)
        },
        isScrollable = false,
        contentPadding = padding
    )
}

/**
 * Renders either the error view or the chart plus button, inside a column fixed at half the screen
 * height.
 */
@Composable
private fun StatisticsBody(modifier: Modifier = Modifier, state: StatisticsState) {
    val dispatcher = ActionHandlerLocal.current
    val configuration = LocalConfiguration.current
    // For example, an 800dp-tall screen gives a 400dp body. SpaceBetween then keeps the button at
    // the bottom edge.
    Column(
        modifier = modifier.height(
                configuration.screenHeightDp.dp / 2
            ), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Error replaces both the chart and the button. Loading and OK share the same layout and
        // differ only in placeholders and click handling.
        if (state.uiState is UiState.Error) EmptyState(Modifier.wrapContentHeight())
        else {
            // weight(1f) lets the chart section take whatever height remains after the spacer and
            // the 50dp button.
            ChartSection(Modifier.weight(1f), state)
            Spacer(Modifier.height(AppTheme.sizes.spacing.medium))

            // The button is covered by a placeholder during Loading. Its click dispatches
            // OpenCalculator only in the OK state, so taps while loading do nothing.
            OutlinedActionButton(
                modifier = Modifier.fillMaxWidth().height(50.dp).defaultPlaceholder(
                        visible = state.uiState is UiState.Loading,
                        shape = RoundedCornerShape(50.dp)
                    ),
                configurationState = OutlinedButtonModel(
                    text = stringResource(ge.tnet.superapp.R.string.chart_statistic_screen_button_text),
                    textColor = AppTheme.colors.brand.primary,
                    icon = ButtonIcon(
                        ge.tnet.superapp.R.drawable.ic_calculate,
                        AppTheme.colors.brand.primary
                    ),
                    backgroundColor = AppTheme.colors.surface.primary,
                    borderColor = AppTheme.colors.brand.outline,
                    cornerRadius = 50.dp
                ),
                onActionClicked = { if (state.uiState is UiState.OK) dispatcher.dispatch(StatisticsChartAction.OpenCalculator) },
            )
        }
    }
}
