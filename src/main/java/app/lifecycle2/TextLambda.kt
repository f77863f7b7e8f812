package app.lifecycle2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TextLambda(modifier: Modifier, text: String) {
    LastUpdateText(modifier = modifier, date = text)
}
