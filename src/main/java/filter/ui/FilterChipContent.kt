package filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The text is the button's title, and the selected flag its colour and weight.
 */
@Composable
fun FilterChipContent(modifier: Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    FilterButton(
        modifier = modifier,
        title = text,
        selected = selected,
        onClick = { onClick() }
    )
}
