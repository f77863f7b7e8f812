/*
 * Shows a navigation entry's title as plain text inside its row.
 */
package app.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ScreenLabelContent(item: NavigationItem) {

    Text(
        text = item.title
    )
}
