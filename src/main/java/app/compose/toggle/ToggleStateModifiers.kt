/*
 * Extends a modifier with a clickable that calls onValueChange with no argument, so callers derive
 * the new value themselves. Semantics publish value as the selected property rather than a
 * toggleable state.
 */
package app.compose.toggle

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

fun Modifier.toggleable(
    value: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role,
    onValueChange: () -> Unit
): Modifier = inspectable(NoInspectorInfo) {
    clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClick = onValueChange,
        role = role
    ).semantics(mergeDescendants = false) {
        // Set regardless of enabled, so a disabled control still reports its selected value.
        selected = value
    }
}
