package app.dashboard2

import androidx.compose.runtime.Composable

@Composable
private fun ActionButtonContent(text: String, onClick: () -> Unit) {
    RightActionText(text = text, onClick = onClick)
}
