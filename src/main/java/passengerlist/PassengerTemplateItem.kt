/*
 * Holds a row's texts and callbacks and renders them through showTemplateRow when invoked in
 * composition.
 */
package passengerlist

import androidx.compose.runtime.Composable

class PassengerTemplateItem(
    val title: String,
    val subtitle: String,
    val onEdit: () -> Unit,
    val onRemove: () -> Unit
) {
    @Composable
    operator fun invoke() {
        showTemplateRow(title, subtitle, onRemove = onRemove, onEdit = onEdit)
    }
}
