package components

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors

/** Shown in place of a checkbox while a payment of the item is being processed. */
@Composable
fun PendingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = LocalSuperColors.current.status.info, strokeWidth = 2.dp)
}
