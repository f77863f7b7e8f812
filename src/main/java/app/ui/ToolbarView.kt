package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.showTopAppBar

/** The toolbar of a ToolbarScreen: the screen's title after a back arrow that pops the back stack. */
@Composable
fun ToolbarView(modifier: Modifier = Modifier, title: String) {
    showTopAppBar(modifier = modifier, title = title)
}
