/*
 * Same sequence as LabelledContent: label.d() first, then the content lambda.
 */
package orderhistory

import androidx.compose.runtime.Composable
import app.home.navigation.l0_2

@Composable
private fun LabelledContentPreview(
    label: l0_2,
    content: @Composable () -> Unit
) {
    label.d()
    content()
}
