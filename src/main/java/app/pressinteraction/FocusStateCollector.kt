/*
 * Turns a stream of interactions into one boolean focus state. Each Focus is recorded until its
 * matching Unfocus arrives, and the state stays true while any are still recorded.
 */
package app.pressinteraction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class FocusCollector(
    private val list: MutableList<FocusInteraction.Focus>,
    private val isFocusedState: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction): kotlin.Unit {
        when (value) {
            is FocusInteraction.Focus -> {
                list.add(value)
            }

            is FocusInteraction.Unfocus -> {
                // Removes only the Focus this Unfocus refers to, so overlapping focuses are
                // tracked separately. An Unfocus with no recorded match leaves the list unchanged.
                list.remove(value.focus)
            }

            else -> {

            }
        }

        // Written after every interaction, including ones of other kinds.
        isFocusedState.value = list.isNotEmpty()
    }
}

internal suspend fun InteractionSource.collectIsFocusedState(isFocusedState: MutableState<Boolean>) {
    val list = ArrayList<FocusInteraction.Focus>()
    // Suspends until the flow completes or the calling coroutine is cancelled.
    interactions.collect(FocusCollector(list, isFocusedState))
}
