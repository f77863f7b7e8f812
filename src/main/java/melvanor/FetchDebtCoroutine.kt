package melvanor

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun FetchDebtCoroutine(
    delayTime: Long,
    viewModel: MelsaRixScreenViewModel,
    onDebtFetched: () -> Unit
) {
    delay(timeMillis = delayTime)
    val debtResult = viewModel.groupsRepository.getDebt(emptyList(), emptyList())

    // On success the state becomes OK before onDebtFetched runs; on failure the callback is skipped
    // and the error is stored instead.
    if (debtResult.isSuccess) {
        viewModel.state.update { state -> state.copy(state = UiState.OK) }
        onDebtFetched()
    }

    debtResult.onFailure {
        viewModel.state.update { state -> state.copy(state = UiState.Error(it)) }
    }
}
