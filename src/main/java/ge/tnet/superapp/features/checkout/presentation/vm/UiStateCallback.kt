/*
 * Adapts a no-argument callback into a UiState listener that ignores the state it receives.
 */
package ge.tnet.superapp.features.checkout.presentation.vm

import ge.tnet.superapp.core.ui.models.UiState

class UiStateCallback(private val callback: () -> Unit) : (UiState) -> Unit {
    override fun invoke(it: UiState) { callback.invoke() }
}
