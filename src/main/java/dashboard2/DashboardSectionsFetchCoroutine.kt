/*
 * Loads dashboard sections into the view model state. It uses the repository cache unless the
 * cache is empty or a refresh is forced, and otherwise fetches the sections and saves them.
 * Success sets OK and dispatches the finish action, while failure sets Error and skips that
 * action. Both paths release loadingLock, so the caller must hold it before the call.
 */
package dashboard2

import app.util.ReportUtils
import dashboard.action.DashboardAction
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionTypes
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.MenuDashboardSectionStateModel
import ge.tnet.superapp.features.home.presentation.vm.DashboardScreenViewModel
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun DashboardScreenViewModel.fetchDashboardSections(forceRefresh: Boolean) {
    actionDispatcher.dispatch(DashboardAction.SectionsFetchCalled(callTime = System.currentTimeMillis()))

    // An empty cache or forceRefresh makes takeIf yield null, so the elvis branch fetches. For
    // example, three cached sections with forceRefresh false are used as they are and are not
    // saved again.
    val earlySections: List<IDashboardSectionStateModel> =
        dashboardRepository
            .takeIf { dashboardRepository.cachedSections.isNotEmpty() && !forceRefresh }
            ?.cachedSections
            ?: kotlin.run {
                val args =
                    try {
                        dashboardRepository
                            .fetchSections(forceRefresh).getOrThrow()
                    } catch (e: Exception) {
                        val forest = Timber.Forest
                        forest.tag("DashboardScreenSections")
                        forest.e(e)

                        ReportUtils.instance().log(e)
                        state.update {
                            it.copy(
                                state = UiState.Error(throwable = e),
                                sections = emptyList(),
                                isMockedDataDisplayed = false,
                            )
                        }
                        loadingLock.unlock()
                        return
                    }
                dashboardRepository.saveSections(args)

                args
            }
    actionDispatcher.dispatch(DashboardAction.SectionsFetchFinished(time = System.currentTimeMillis()))

    // Grid scrolling stays on when there is no MENU_GRID section or its menu has more than eight
    // items: eight items turn it off, and nine turn it on.
    val mm = earlySections.find { it.sectionType == DashboardSectionTypes.MENU_GRID }
    state.update {
        it.copy(
            state = UiState.OK,
            sections = earlySections,
            isMockedDataDisplayed = false,
            userScrollEnabledOnGridMenu =
                mm == null || (mm as MenuDashboardSectionStateModel).menuItems.size > 8,
        )
    }
    loadingLock.unlock()
}

/** The block the dashboard view model launches for a refresh, with its loading lock held. */
@Suppress("FunctionName")
internal fun DashboardSectionsFetchCoroutine(
    holder: DashboardScreenViewModel,
    forceRefresh: Boolean,
): suspend CoroutineScope.() -> Unit = { holder.fetchDashboardSections(forceRefresh) }
