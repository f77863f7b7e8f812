package layoututils

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty child that only holds a place (a layout id) in its parent. */
@Composable
fun EmptyBox(modifier: Modifier = Modifier) {
    Box(modifier)
}
