/*
 * Builds a standalone click-to-toggle modifier: a click reports the inverted checked value to
 * onToggle, and semantics expose the current On or Off state. Indication is passed as null, so
 * this modifier draws no press feedback itself.
 */
package app.compose.toggle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

fun toggleRow(
    checked: Boolean,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    role: Role,
    onToggle: (Boolean) -> Unit
): Modifier {
    // Computed once per call. For example, checked=true gives On, and a click then calls
    // onToggle(false).
    val toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
    return Modifier.inspectable(NoInspectorInfo) {
        inspectable(NoInspectorInfo) {
            clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { onToggle(!checked) },
                role = role,
            ).semantics(mergeDescendants = false) {
                this.toggleableState = toggleableState
            }
        }
    }
}
