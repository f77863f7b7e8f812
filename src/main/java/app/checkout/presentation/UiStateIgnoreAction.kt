/*
 * A no-op UiState handler for callers that must supply one.
 */
package app.checkout.presentation

import ge.tnet.superapp.core.ui.models.UiState

object UiStateIgnoreAction : (UiState) -> Unit {
    override fun invoke(uiState: UiState) {

    }
}
