package app.dashboard.filter

import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard's filter helper under the name the dashboard view model holds it by.
 */
typealias DashboardRepositoryHolder = DashboardUpdateFilterHelper

/**
 * The block the dashboard view model launches for a filter change: runs the helper in the
 * launched coroutine's scope.
 */
@Suppress("FunctionName")
fun DashboardUpdateFilterCoroutine(
    holder: DashboardRepositoryHolder,
    model: DashboardSectionStateModel,
    filter: DashboardFilter,
    sectionList: List<IDashboardSectionStateModel>,
    onResult: (UiState, List<IDashboardSectionStateModel>) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    holder(this, model, filter, sectionList, onResult)
}
