/*
 * Shows a list of strings in a Material 3 modal bottom sheet themed from SuperTheme composition
 * locals, with each entry drawn as headline text followed by a dotted separator. A dismiss request
 * is only forwarded to onDismiss, so the caller must stop composing the sheet to close it.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.SuperTheme
import app.ui.DottedLine

/**
 * The opt-in is required because ModalBottomSheet and its state holder are experimental Material 3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    modifier: Modifier = Modifier,
    data: List<String>,
    onDismiss: () -> Unit
) {

    // With skipPartiallyExpanded false, tall content can rest half-open before it is expanded
    // fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Remembered, so the scroll position survives recomposition.
    val listState = rememberLazyListState()

    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = SuperTheme.LocalSuperColors.current.background.sheet
    ) {
        LazyColumn(
            Modifier.padding(
                start = SuperTheme.LocalSuperImages.current.spacing.horizontal,
                end = SuperTheme.LocalSuperImages.current.spacing.horizontal,
                bottom = SuperTheme.LocalSuperImages.current.spacing.sheetBottom,
            ),
            state = listState,
        ) {
            // Entries are listed last-first
            items(data.asReversed()) { item ->
                Text(
                    item,
                    Modifier.padding(bottom = SuperTheme.LocalSuperImages.current.spacing.horizontal),
                    color = SuperTheme.LocalSuperColors.current.texts.primary,
                    style = SuperTheme.LocalSuperTypography.current.headline3,
                )
                // Drawn after every entry, including the last, so the list always ends with a
                // separator.
                DottedLine(
                    modifier = Modifier.padding(
                        top = SuperTheme.LocalSuperImages.current.spacing.itemTop,
                        bottom = SuperTheme.LocalSuperImages.current.spacing.itemBottom
                    ),
                )

            }
        }
    }
}
