/*
 * Renders a receiver's input fields as a read-only list inside a bottom sheet. Each row shows a
 * title and a value, plus a button that asks for that input's own sheet. showReceiverInfoSheet
 * puts showReceiverInfoList in a sheet with scrolling turned off, and the LazyColumn inside
 * supplies the scrolling. The list draws one ReceiverInfoRow per entry of state.inputs, with
 * dotted lines between rows. Rows never change state directly; tapping the icon dispatches
 * OpenInputBottomSheet through the ActionDispatcher taken from the composition local.
 */
package app.receiver.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.action2.LocalActionDispatcher as LocalNavigator
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import app.ui.action2.ActionDispatcher
import app.ui.DottedLine
import io.BottomSheetLayoutComponent
import ge.tnet.superapp.R
import receiverinfo.ReceiverInfoScreenStateModel
import receiverinfo.ReceiverInfoInputStateModel as ReceiverInputStateModel
import receiverinput.ReceiverInputAction

@Composable
internal fun showReceiverInfoSheet(
    state: ReceiverInfoScreenStateModel,
) {
    // The sheet's horizontal padding is zero because the list adds screenHorizontal padding itself
    // through its contentPadding.
    BottomSheetLayoutComponent(
        title = stringResource(R.string.receiver_info),
        isScrollable = false,
        contentPadding = PaddingValues(horizontal = 0.dp),
        content = {
            showReceiverInfoList(
                state = state
            )
        },
    )
}

@Composable
fun showReceiverInfoList(state: ReceiverInfoScreenStateModel) {

    // Remembered, so the scroll position survives recomposition.
    val listState: LazyListState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(horizontal = LocalSuperImages.current.spacing.screenHorizontal),
    ) {
        // Compose requires distinct keys, so with the item as its own key state.inputs must not
        // hold two equal entries.
        itemsIndexed(
            items = state.inputs,
            // each input item serves as its own key
            key = { _, inputItem -> inputItem },
            contentType = { _, inputItem -> inputItem::class }
        ) { i, inputItem ->

            ReceiverInfoRow(
                modifier = Modifier.fillMaxSize(),
                item = inputItem
            )

            // Draws a separator only between rows: with three inputs, indices 0 and 1 get a line
            // after them and index 2 does not.
            if (i < state.inputs.size - 1) DottedLine()
        }
    }
}

@Composable
fun ReceiverInfoRow(
    modifier: Modifier = Modifier,
    item: ReceiverInputStateModel
) {
    val navigator: ActionDispatcher = LocalNavigator.current

    Row(
        modifier = modifier.padding(top = 12.dp, bottom = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ){
        // weight(1f) gives the text column all width the icon doesn't use, keeping the icon at the
        // end. align overrides the Row's Top alignment for this column only.
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .align(Alignment.CenterVertically)
                .padding(start = LocalSuperImages.current.spacing.itemSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = item.title,
                color = LocalSuperColors.current.text.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalSuperTypography.current.bodyText3,
            )
            // A null or empty value shows the placeholder label. For example, value "" displays
            // personal_details_empty_state_label instead of a blank line.
            Text(
                text = item.value.takeIf { !it.isNullOrEmpty() } ?: stringResource(R.string.personal_details_empty_state_label),
                color = LocalSuperColors.current.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalSuperTypography.current.bodyText3,
            )
        }

        // clip comes before background and clickable, so both the fill and the touch area are
        // circular.
        Icon(
            modifier = Modifier
                .clip(CircleShape)
                .background(LocalSuperColors.current.icon.background)
                .clickable {
                    // Passes the whole row model, so the opened sheet works on the same input this
                    // row displays.
                    navigator.dispatch(
                        ReceiverInputAction.OpenInputBottomSheet(
                            inputModel = item
                        )
                    )
                },
            painter = painterResource(R.drawable.ic_horizontal_more),
            contentDescription = null,
        )
    }
}
