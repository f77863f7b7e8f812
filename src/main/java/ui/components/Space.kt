package ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space; its size comes from the modifier (width, height or weight). */
@Composable
fun Space(modifier: Modifier) {
    Spacer(modifier = modifier)
}
