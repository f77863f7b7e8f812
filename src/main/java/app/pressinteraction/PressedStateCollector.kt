/*
 * Mirrors an InteractionSource's press state into a Compose MutableState. Invoking it collects the
 * source's interactions into a private FlowCollector that keeps a list of outstanding presses,
 * setting isPressed from whether that list is non-empty.
 */
package app.pressinteraction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PressedStateCollector(
    private val interactionSource: InteractionSource,
    private val isPressed: MutableState<Boolean>,
) {

    // Simple implementation that tracks press interactions
    private class PressInteractionListener(
        private val list: MutableList<PressInteraction.Press>,
        private val isPressed: MutableState<Boolean>
    ) : FlowCollector<Interaction> {
        override suspend fun emit(value: Interaction) {
            when (value) {
                is PressInteraction.Press -> {
                    list.add(value)
                }
                is PressInteraction.Release -> {
                    // Release and Cancel remove the press they reference, so overlapping presses
                    // keep isPressed true until each one has ended.
                    list.remove(value.press)
                }
                is PressInteraction.Cancel -> {
                    list.remove(value.press)
                }
            }
            // Runs for every interaction, even non-press ones that leave the list unchanged.
            isPressed.value = list.isNotEmpty()
        }
    }

    // Collects the source's interactions; isPressed stays true while any press is neither released nor cancelled.
    suspend operator fun invoke(scope: CoroutineScope) {
        // A fresh list for each invocation, so separate collections never share outstanding
        // presses.
        val pressList = mutableListOf<PressInteraction.Press>()
        interactionSource.interactions.collect(
            PressInteractionListener(pressList, isPressed)
        )
    }
}
