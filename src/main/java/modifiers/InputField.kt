package modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** An input field takes the whole width of its row. */
fun Modifier.inputField(): Modifier = fillMaxWidth()
