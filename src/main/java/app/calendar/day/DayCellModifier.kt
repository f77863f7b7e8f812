package app.calendar.day

import androidx.compose.ui.Modifier
import app.ui.extensions.noRippleClickable

// Click handler that does nothing, applied to the day number of disabled days.
val DayCellModifier: Modifier.() -> Modifier = { noRippleClickable(EmptyAction, true) }
