/*
 * Composable wrapper that shows the given text as an InfoRow label.
 */
package app.ui.checkout

import androidx.compose.runtime.Composable

@Composable
private fun TextComposableHost(text: String) {
    InfoRow(label = text)
}
