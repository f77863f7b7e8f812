/*
 * A modifier node holding an interaction source and the last Focus interaction, with a helper that
 * emits an interaction asynchronously or immediately depending on attachment.
 */
package evronia

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

internal class FocusableInteractionNode(
    var interactionSource: MutableInteractionSource
) : Modifier.Node() {
    var focusInteraction: FocusInteraction.Focus? = null

    fun emitWithFallback(source: MutableInteractionSource, interaction: Interaction) {
        // coroutineScope is only usable while the node is attached. Otherwise tryEmit is used; it
        // does not suspend, and its result is ignored.
        if (this.isAttached) {
            this.coroutineScope.launch {
                source.emit(interaction)
            }
        } else {
            source.tryEmit(interaction)
        }
    }
}
