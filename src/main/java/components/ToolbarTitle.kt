package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A top-level screen's toolbar: the title alone (no back icon), centred when asked. */
@Composable
fun ToolbarTitle(
    modifier: Modifier = Modifier,
    title: String,
    centered: Boolean = false,
) {
    showTopAppBar(modifier = modifier, title = title, showBackButton = false, centerTitle = centered)
}
