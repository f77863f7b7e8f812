package app.calendar.day

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.clickableNoRipple

// Click handler that does nothing, applied to the day number of disabled days.
val DayCellModifier: @Composable Modifier.() -> Modifier = { clickableNoRipple(EmptyAction, true) }
