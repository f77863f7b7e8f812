package app.lifecycle2

import androidx.compose.runtime.Composable

@Composable
fun StatusLambda(isSelectionMode: Boolean, showBackButton: Boolean) {
    Toolbar(showActions = !isSelectionMode, showBackButton = showBackButton)

}
