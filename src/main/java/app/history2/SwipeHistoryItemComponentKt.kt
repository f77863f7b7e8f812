/*
 * Draws one history row that the user drags left to uncover an edit button and a delete button.
 * SwipeableHistoryItemComponent owns a swipeable state with two anchors and moves the content and
 * the button row together through graphicsLayer offsets. Open and close requests from drags, taps
 * and long presses go out through onSwipeStateChanged. A LaunchedEffect animates the card to the
 * anchor matching state.isAdditionalMenuVisible whenever that flag changes. HistoryItemContent
 * lays out the texts and divider, and EditDeleteActions draws the two buttons.
 */
package app.history2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.ripple
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import theme.AppTheme
import app.theme.sizes.LocalAppColors
import app.ui.components.AppDivider
import app.ui.extensions.defaultPlaceholder
import app.history.SwipeableHistoryItemState

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun SwipeableHistoryItemComponent(
    modifier: Modifier = Modifier,
    state: SwipeableHistoryItemState,
    showPlaceholder: Boolean = false,
    onDeleteClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onSwipeStateChanged: ((Boolean) -> Unit)? = null
) {

    // Row height. actionWidth reuses it, so each action button is a square of 77 by 77 dp.
    val itemHeight = remember { 77.dp }
    val density = LocalDensity.current

    // Сообщаем наружу о раскрытии (1) или закрытии (0) меню
    val currentOnSwipeStateChanged = rememberUpdatedState(onSwipeStateChanged)
    // Called by the swipeable when it settles on an anchor, and directly by the handlers below. It
    // reports true for the open anchor and false for the closed one, and always returns true, so
    // no swipe is refused. Remembered without keys, it reads the newest callback through
    // rememberUpdatedState, so a new lambda from the caller takes effect without rebuilding the
    // swipe state.
    val confirmStateChange: (Int) -> Boolean = remember {
        { value ->
            currentOnSwipeStateChanged.value?.invoke(value == 1)
            true
        }
    }

    // Starting at the anchor that matches state.isAdditionalMenuVisible means the effect's first
    // run finds the card already there.
    val swipeState = rememberSwipeableState(
        initialValue = if (state.isAdditionalMenuVisible) 1 else 0,
        confirmStateChange = confirmStateChange
    )

    // Автоматически опускаем/поднимаем карточку при раскрытии/закрытии
    LaunchedEffect(state.isAdditionalMenuVisible) {
        // Restarts whenever the flag flips. The direct confirmStateChange calls below do not move
        // the card themselves; the position changes once the caller updates the flag and this
        // effect runs.
        swipeState.animateTo(if (state.isAdditionalMenuVisible) 1 else 0)
    }

    val actionWidth = remember { itemHeight }

    // Ширина обеих кнопок: actionWidth * 2 (edit + delete)
    val actionsTotalWidth = remember { actionWidth * 2 }
    // Negative because the card opens by dragging left. Example: 154 dp at density 2.0 gives -308
    // px, so the anchors become 0f to 0 and -308f to 1.
    val swipeOffset = remember { -with(density) { actionsTotalWidth.toPx() } }

    // 0 — меню закрыто, 1 — меню раскрыто
    val anchors = remember { mapOf(0f to 0, swipeOffset to 1) }

    // clipToBounds hides the buttons while they sit to the right of the row. The swipeable on the
    // outer Box catches drags anywhere on the row.
    Box(
        modifier = modifier
            .height(itemHeight)
            .clipToBounds()
            .swipeable(
                state = swipeState,
                anchors = anchors,
                orientation = Orientation.Horizontal
            )
    )  {
        HistoryItemContent(
            modifier = Modifier
                .fillMaxSize()
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onLongClick = {
                        if (!swipeState.isAnimationRunning && swipeState.currentValue == 0) {
                            // A long press asks to open only from the closed, idle state. It
                            // reports true and leaves moving the card to the caller.
                            confirmStateChange(1)
                        }
                    },
                    onClick = {
                        if (!swipeState.isAnimationRunning) {
                            // Taps during an animation are dropped. When closed, a tap is a normal
                            // click. When open, it only asks to close, so the caller's onClick
                            // does not fire while the buttons are shown.
                            if (swipeState.currentValue == 0) {
                                onClick?.invoke()
                            } else {
                                confirmStateChange(0)
                            }
                        }
                    }
                )
                .graphicsLayer { translationX = swipeState.offset.value },
            state = state,
            showPlaceholder = showPlaceholder,
        )

        // Drawn after the content, so it lies on top of it inside the Box. Delete reports a close
        // first and then calls onDeleteClick. Edit only calls onEditClick and reports nothing.
        EditDeleteActions(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
                .graphicsLayer {
                    // Adding the full width back keeps the buttons against the card's right edge.
                    // Offset 0 places them 308 px to the right, where they are clipped out. Offset
                    // -308 places them at 0, aligned to the end.
                    translationX = swipeState.offset.value + with(density) { actionsTotalWidth.toPx() }
                },
            width = actionWidth,
            onEditClick = { onEditClick?.invoke() },
            onDeleteClick = {
                confirmStateChange(0)
                onDeleteClick?.invoke()
            },
        )
    }
}


/**
 * Two equally wide buttons in a Row, edit then delete. The parent shifts the Row as one block, so
 * this order is the order revealed. Each button invokes its callback if one is given, and the
 * icons have no content description.
 */
@Composable
fun EditDeleteActions(
    modifier: Modifier,
    width: Dp,
    onEditClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
){
    Row(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(width)
                .background(LocalAppColors.current.primary.main)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onEditClick?.invoke() }
                ),
        ) {
            Icon(
                modifier = Modifier
                    .align(Alignment.Center),
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = null,
                tint = Color.White
            )
        }

        // The delete button uses the error status color, while edit uses the primary color.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(width)
                .background(LocalAppColors.current.status.error)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onDeleteClick?.invoke() }
                ),
        ) {
            Icon(
                modifier = Modifier
                    .align(Alignment.Center),
                painter = painterResource(R.drawable.ic_trash_bin),
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

/**
 * Title and secondary value stack on the left and the main value sits at the right. With
 * showPlaceholder, each text is covered by a rounded placeholder.
 */
@Composable
fun HistoryItemContent(
    modifier: Modifier,
    state: SwipeableHistoryItemState,
    showPlaceholder: Boolean,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the column the leftover width, so the main value keeps its own
            // width and long titles cannot push it out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppTheme.spacing.small)
            ) {
                Text(
                    modifier = Modifier
                        .defaultPlaceholder(
                            visible = showPlaceholder,
                            shape = CircleShape
                        ),
                    text = state.title,
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body,
                )

                // The top padding between the two texts applies only while the placeholder shows.
                // With real text, the caption sits directly under the title.
                Text(
                    modifier = if (showPlaceholder) {
                        Modifier
                            .padding(top = AppTheme.spacing.extraSmall)
                            .defaultPlaceholder(
                                visible = showPlaceholder,
                                shape = CircleShape
                            )
                    } else {
                        Modifier
                    },
                    text = state.subValue,
                    color = AppTheme.colors.text.secondary,
                    style = AppTheme.typography.caption,
                )
            }

            // The 36 dp end padding keeps the main value away from the row's right edge.
            Text(
                modifier = Modifier
                    .padding(start = AppTheme.spacing.small)
                    .padding(end = 36.dp)
                    .defaultPlaceholder(
                        visible = showPlaceholder,
                        shape = CircleShape
                    ),
                text = state.mainValue,
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.bodyBold,
            )
        }

        // Pinned to the bottom of the Box and inset 29 dp from the start. It slides with the
        // content because the whole HistoryItemContent is translated by the swipe offset.
        AppDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 29.dp)
        )
    }
}
