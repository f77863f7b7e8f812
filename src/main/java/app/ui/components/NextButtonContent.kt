/*
 * Draws the fixed text Next, used as the cycling button's label.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun NextButtonContent() {
    Text("Next")
}
