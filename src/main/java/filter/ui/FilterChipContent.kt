package filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The subtitle is the button's only content, and the selected flag affects only its text color.
 */
@Composable
fun FilterChipContent(modifier: Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    FilterButton(
        modifier = modifier,
        onClick = { onClick() }
    ) {
        FilterSubtitle(text = text, selected = selected)
    }
}
