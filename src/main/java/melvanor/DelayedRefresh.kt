/*
 * Wraps a forced reload of the view model's data, delayed by 500 ms, as a no-argument function
 * value.
 */
package melvanor

import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel

class DelayedRefresh(
    val viewModel: MelsaRixScreenViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.loadData(
            forceRefresh = true,
            delay = 500L
        )
    }
}
