package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.showTopAppBar

/** The top app bar with a back arrow, [title], and the text action [actionText] at its end. */
@Composable
fun showActionTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    actionText: String,
    onActionClick: () -> Unit,
) {
    showTopAppBar(modifier = modifier, title = title, loginTitle = actionText, onLoginClick = onActionClick)
}
