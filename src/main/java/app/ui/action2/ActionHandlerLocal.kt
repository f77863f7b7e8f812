package app.ui.action2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The composition's action bus. Screens read it to dispatch actions and to add their interceptors;
 * there is no default, so reading it outside a provider fails loudly.
 */
val ActionHandlerLocal: ProvidableCompositionLocal<ActionDispatcher> =
    staticCompositionLocalOf { error("No ActionDispatcher provided") }

/** The same local under the names other screens use. */
val LocalActionHandler: ProvidableCompositionLocal<ActionDispatcher> get() = ActionHandlerLocal
val LocalActionDispatcher: ProvidableCompositionLocal<ActionDispatcher> get() = ActionHandlerLocal
val LocalDispatcher: ProvidableCompositionLocal<ActionDispatcher> get() = ActionHandlerLocal
val LocalActionBus: ProvidableCompositionLocal<ActionDispatcher> get() = ActionHandlerLocal
val LocalActionEvents: ProvidableCompositionLocal<ActionDispatcher> get() = ActionHandlerLocal
val LocalEventDispatcher: ProvidableCompositionLocal<ActionDispatcher> get() = ActionHandlerLocal
val LocalEventHandler: ProvidableCompositionLocal<ActionDispatcher> get() = ActionHandlerLocal
