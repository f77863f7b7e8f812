/*
 * Renders a badge count as plain text within a row.
 */
package bottombar2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.BadgeCountContent(count: Int) {
    // Prints the number unchanged, with no cap on large values.
    Text(text = count.toString())
}
