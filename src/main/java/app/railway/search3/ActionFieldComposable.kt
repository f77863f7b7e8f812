/*
 * Wraps a modifier, a string and a click handler so that calling the instance draws RemoteImage
 * with the label passed as its imageUrl.
 */
package app.railway.search3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ActionFieldComposable(
    private val modifier: Modifier,
    private val label: String,
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        RemoteImage(modifier = modifier, imageUrl = label, onClick = onClick)
    }

}
