/*
 * Passes its five arguments positionally to FilterSearchField, so their order must match that
 * function's parameters.
 */
package orderhistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun OrderHistoryDateField(
    modifier: Modifier,
    value: String,
    label: String,
    isEnabled: Boolean,
    onValueChange: (String) -> Unit
) = FilterSearchField(modifier, value, label, isEnabled, onValueChange)
