package app.ui.interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

/** The interaction source a chip is given: each chip keeps its own presses, focus and hovers. */
class ChipInteractionSource : MutableInteractionSource by MutableInteractionSource()
