/*
 * Composable lambda that renders CalneNiaBody for the state captured at construction. It passes
 * updateChangedFlags of the stored changedFlags with the lowest bit set and ignores the flags it
 * receives.
 */
package vin.summary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ge.tnet.superapp.features.car.vin.presentation.calneNia.ui.CalneNiaBody
import vin.VinSummaryScreenState

class CalneNiaScreenContent(
    private val model: VinSummaryScreenState,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val r = updateChangedFlags(changedFlags or 1)
        CalneNiaBody(model, composer, r)
    }
}
