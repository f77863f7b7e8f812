/*
 * Private composable that calls d() on label, then emits content, in that order.
 */
package orderhistory

import androidx.compose.runtime.Composable
import app.home.navigation.l0_2

@Composable
private fun LabelledContent(label: l0_2, content: @Composable () -> Unit) {
    label.d()
    content()
}
