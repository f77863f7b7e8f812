/*
 * Immutable screen state holding a UI status, an optional URL, console and event message lists,
 * history visibility and a custom event name.
 */
package fenviria

import ge.tnet.superapp.core.ui.models.UiState

data class FenviRiaScreenState(
    val uiState: UiState = UiState.OK,
    val url: String? = null,
    val consoleMessages: List<String> = emptyList(),
    val eventMessages: List<String> = emptyList(),
    val showHistory: Boolean = false,
    val customEventName: String = "",
)
