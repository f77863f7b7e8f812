/*
 * Composable lambda that renders CalneNiaTitle for the stored UiState. It passes
 * updateChangedFlags of the stored changedFlags with the lowest bit set and ignores its flags
 * argument.
 */
package vin.summary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.car.vin.presentation.calneNia.ui.CalneNiaTitle

class CalneNiaStateContent(
    private val state: UiState,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val r = updateChangedFlags(changedFlags or 1)
        CalneNiaTitle(state, composer, r)
    }
}
