package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.hub.state.HubDashboardScreenState
import app.theme.sizes.LocalIsDark
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.ui.action2.LocalActionDispatcher
import app.dashboard.ui.DashboardSection
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import hub.events.HubEvent
import refresh.RefreshIndicator

// Source form of the hub screen. The first commit held these composables only as compiled code
// (composer calls under R8 names); each keeps its name, parameters and behaviour.

/**
 * Shows the activities entry. Its measured height is written into state.footerOffset, and a tap
 * opens "my activities".
 */
@Composable
fun HubActivitiesButton(modifier: Modifier, state: HubDashboardState) {
    val dispatcher = LocalActionDispatcher.current
    val colors = LocalSuperColors.current
    HubInfoCard(
        modifier = modifier.onSizeChanged { state.footerOffset.floatValue = it.height.toFloat() },
        title = stringResource(R.string.button_my_order_history),
        body = stringResource(R.string.hub_info_header_activities_count),
        icon = R.drawable.ic_hub_my_activities,
        background = colors.background.primary,
    ) { dispatcher.dispatch(HubEvent.MyActivitiesClicked) }
}

/**
 * The dashboard body: the reorderable list under pull-to-refresh; pulling refreshes the hub.
 * Each new screen state is mapped to the rows for the current theme.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HubDashboardContent(state: HubDashboardScreenState) {
    val dispatcher = LocalActionDispatcher.current
    val density = LocalDensity.current
    val darkTheme = LocalIsDark.current
    val listState = rememberLazyListState()
    // Created once; a later density or list state is not picked up by the stored instance.
    val composableState = remember { HubDashboardState(density, listState) }
    LaunchedEffect(state.hubItems, state.displaySectionPlaceHolders, darkTheme) {
        HubDashboardStateCollector(composableState, state, darkTheme)
    }
    // Only UiState.Refreshing counts as refreshing.
    val refreshState = rememberPullRefreshState(
        refreshing = state.uiState is UiState.Refreshing,
        onRefresh = HubEventSender(dispatcher),
        refreshingOffset = 90.dp,
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalSuperColors.current.background.screen)
            .pullRefresh(refreshState, true)
    ) {
        VerticalReorderList(Modifier.fillMaxSize(), state, composableState)
        RefreshIndicator(Modifier.align(Alignment.TopCenter), refreshState, refreshing = state.uiState is UiState.Refreshing)
    }
}

/**
 * Shows the info card with the user's name; its measured height, doubled, is the header's
 * height. A tap opens the profile.
 */
@Composable
fun HubInfoSection(modifier: Modifier, title: String, state: HubDashboardState) {
    val dispatcher = LocalActionDispatcher.current
    HubInfoCard(
        modifier = modifier.onSizeChanged {
            // A measured 180 gives a 360-px header.
            state.headerOffset.floatValue = it.height.toFloat()
            state.size.value = with(state.localDensity) { (state.headerOffset.floatValue * 2).toDp() }
        },
        title = title,
        body = stringResource(R.string.hub_info_header_section_body_text),
        icon = R.drawable.ic_hub_info_section,
        background = LocalSuperColors.current.background.primary,
    ) { dispatcher.dispatch(HubEvent.ProfileClicked) }
}

/**
 * Lazy list with a header at index 0 and the sections below it. A long press picks a section up
 * and a drag moves it; the header never moves, and nothing moves while placeholders show. The
 * drop is reported in section indices: list indices (2, 4) dispatch DragAndDropFinished(1, 3).
 */
@Composable
fun VerticalReorderList(modifier: Modifier, state: HubDashboardScreenState, composableState: HubDashboardState) {
    val dispatcher = LocalActionDispatcher.current
    val haptic = LocalHapticFeedback.current
    val listState = composableState.lazyListState
    // Index 0 is the header item, so rows start at list index 1.
    val onMove = { from: Int, to: Int ->
        if (from > 0 && to > 0) {
            val rows = composableState.items.value.toMutableList()
            rows.add(to - 1, rows.removeAt(from - 1))
            composableState.items.value = rows
        }
    }
    val canDragOver = { from: Int, to: Int -> from > 0 && to > 0 && !state.displaySectionPlaceHolders }
    val onDragEnd = { from: Int, to: Int ->
        if (from > 0 && to > 0) dispatcher.dispatch(HubEvent.DragAndDropFinished(from - 1, to - 1))
    }
    val drag = remember { ReorderDrag() }
    val background = if (LocalIsDark.current) LocalSuperColors.current.background.screen else LocalSuperColors.current.background.secondary
    LazyColumn(
        modifier = modifier.background(background),
        state = listState,
        contentPadding = PaddingValues(bottom = LocalSuperSizes.current.spacing.large),
    ) {
        item(content = HubItemsLazyItem(state, composableState))
        // The error replaces the rows only when there are none; with rows, an error still shows them.
        if (state.hubItems.isEmpty() && state.uiState is UiState.Error) {
            item(content = HubComposables.composableLambda)
        } else {
            val rows = composableState.items.value
            itemsIndexed(rows, key = { _, item -> HubItemIdMapper()(item) }) { index, item ->
                val listIndex = index + 1
                val currentListIndex by rememberUpdatedState(listIndex)
                val dragging = drag.key == item.id
                DashboardSection(
                    modifier = Modifier
                        .padding(horizontal = LocalSuperSizes.current.spacing.medium, vertical = LocalSuperSizes.current.spacing.small)
                        .graphicsLayer { translationY = if (dragging) drag.offset else 0f }
                        .pointerInput(item.id) {
                            detectDragGesturesAfterLongPress(
                                onDragStart = {
                                    drag.start(item.id, currentListIndex)
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                },
                                onDrag = { change, amount ->
                                    change.consume()
                                    drag.moveBy(amount.y, listState, canDragOver, onMove)
                                },
                                onDragEnd = { drag.end(onDragEnd) },
                                onDragCancel = { drag.end(onDragEnd) },
                            )
                        },
                    data = item,
                    onSubItemClicked = HubLinkClickMapper(dispatcher),
                    showSubItems = true,
                    elevated = dragging,
                    onDragActionClocked = {},
                )
            }
        }
    }
}

/** The row being dragged: its key, where the drag started, where it is now and its offset there. */
private class ReorderDrag {
    var key by mutableStateOf<String?>(null)
    var offset by mutableFloatStateOf(0f)
    private var from = -1
    private var current = -1

    fun start(key: String, index: Int) {
        this.key = key
        from = index
        current = index
        offset = 0f
    }

    /** Moves the row over the neighbour its centre now covers, keeping it under the finger. */
    fun moveBy(dy: Float, listState: LazyListState, canDragOver: (Int, Int) -> Boolean, onMove: (Int, Int) -> Unit) {
        offset += dy
        val visible = listState.layoutInfo.visibleItemsInfo
        val dragged = visible.firstOrNull { it.index == current } ?: return
        val centre = dragged.offset + offset + dragged.size / 2
        val over = visible.firstOrNull { it.index != current && centre >= it.offset && centre < it.offset + it.size } ?: return
        if (canDragOver(current, over.index)) {
            onMove(current, over.index)
            offset += dragged.offset - over.offset
            current = over.index
        }
    }

    fun end(onDragEnd: (Int, Int) -> Unit) {
        if (key != null && from != current) onDragEnd(from, current)
        key = null
        offset = 0f
    }
}

/**
 * Header block: a gradient strip with the mask image, as high as state.size, and over it a column
 * with HubInfoSection and HubActivitiesButton.
 */
@Composable
fun HubInfoHeader(modifier: Modifier, userName: String, state: HubDashboardState) {
    val brush = remember { Brush.verticalGradient(listOf(Color(4280422693L), Color(4279444550L))) }
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(state.size.value)
                .background(brush)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_toolbar_mask),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = modifier.padding(LocalSuperSizes.current.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small),
        ) {
            HubInfoSection(Modifier.fillMaxWidth(), userName, state)
            HubActivitiesButton(Modifier.fillMaxWidth(), state)
        }
    }
}

/** Full-width error with an icon, a message and a 40-high refresh button that refreshes the hub. */
@Composable
fun HubErrorState(modifier: Modifier) {
    val dispatcher = LocalActionDispatcher.current
    val colors = LocalSuperColors.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.background.primary, RoundedCornerShape(16.dp))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalSuperSizes.current.spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
        ) {
            Icon(painterResource(R.drawable.ic_no_template), contentDescription = null, modifier = Modifier.size(34.dp), tint = colors.icon.primary)
            Text(text = stringResource(R.string.hub_error_state_screen), color = colors.text.primary)
            Button(onClick = HubEventSender(dispatcher), modifier = Modifier.height(40.dp)) {
                Text(text = stringResource(R.string.button_refresh))
            }
        }
    }
}

/** A card with an icon, a title and a body line; the whole card is the click target. */
@Composable
private fun HubInfoCard(modifier: Modifier, title: String, body: String, icon: Int, background: Color, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .background(background, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(LocalSuperSizes.current.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
    ) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
        Column {
            Text(text = title, color = LocalSuperColors.current.text.primary)
            Text(text = body, color = LocalSuperColors.current.text.secondary)
        }
    }
}
