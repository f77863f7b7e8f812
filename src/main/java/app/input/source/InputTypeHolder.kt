package app.input.source

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Keeps the current input source type stored in [state] and exposes it
 * through [getType] from [InputTypeProvider].
 */
class InputTypeHolder(
    type: Int,
    val validator: (InputSourceType) -> Boolean
) : InputTypeProvider {
    /**
     * Held in Compose state, so getType reads made during composition are tracked and trigger
     * recomposition when state changes.
     */
    private var state by mutableStateOf(InputSourceType(type))

    /** Returns the raw input type value exposed to the UI. */
    override fun getType(): Int = state.type
}
