/*
 * Holds the payments dashboard's state and loads its two sections, templates-and-groups and
 * categories, into one shared MutableStateFlow. Each loader first marks its section as loading
 * with placeholders shown, then waits an optional delay, fetches from PaymentsRepository on the io
 * dispatcher and copies either the mapped items or the error into the state. onAction maps
 * incoming actions to these loaders, turns a tapped item's destination into a navigation route,
 * and passes consent responses to ConsentManager. The two sections use separate state fields, so
 * they load and fail independently.
 */
package ge.tnet.superapp.features.payments.presentation.dashboard.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import androidx.lifecycle.viewModelScope
import consent.manager.ConsentManager
import app.consent.action.ConsentRespondAction
import app.dashboard.DashboardAction
import features.payments.dashboard.PaymentsDashboardScreenState
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.navigation.models.NorreVioModeType
import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.models.paymentsDashboard.TemplatesAndGroupsDestinationAPIType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.merchants.MerchantEvent
import app.payment.repository.PaymentsRepository
import app.navigation.args.NorreVioDetailsScreenRoute
import app.navigation.args.GroupDetailsRoute
import app.navigation.args.ManageNorreVioScreenRoute
import app.navigation.args.ManageTemplateArgDefaults
import app.navigation.args.buildRoute
import searchmapping.SearchItemMapper

class PaymentsDashboardScreenViewModel(
    actionDispatcher: ActionDispatcher,
    val paymentsRepository: PaymentsRepository,
    val ioDispatcher: AddressDispatchers,
    val consentManager: ConsentManager,
) : SuperViewModel(actionDispatcher) {

    /**
     * Every write goes through update with copy, so each loader changes only its own fields and
     * keeps the other section's values intact.
     */
    val _uiState = MutableStateFlow(PaymentsDashboardScreenState())

    /**
     * These events go out through the dispatcher rather than calling the loaders directly, so the
     * first load starts only if the dispatcher delivers them back to onAction.
     */
    init {
        actionDispatcher.dispatch(MerchantEvent.GetTemplatesAndGroups)
        actionDispatcher.dispatch(MerchantEvent.GetCategories)
    }

    /**
     * The delay lets a refresh hold off the request, for example 1000 ms from Refresh, while the
     * placeholders set here are already visible.
     */
    private fun getCategories(delay: Long) {
        _uiState.update {
            it.copy(
                categoriesState = UiState.Loading,
                showCategoriesPlaceholders = true
            )
        }
        viewModelScope.launch {
            delay(delay)

            withContext(ioDispatcher.io) {
                paymentsRepository.getDashboardCategories()
            }.onSuccess { result ->
                _uiState.update {
                    it.copy(
                        categories = result.items.map { item -> SearchItemMapper.map(item) },
                        categoriesState = UiState.OK,
                        showCategoriesPlaceholders = false
                    )
                }
            }.onFailure { ex ->
                _uiState.update {
                    it.copy(
                        categoriesState = UiState.Error(ex),
                        showCategoriesPlaceholders = false
                    )
                }
            }
        }
    }

    /**
     * isUpdate selects Refreshing instead of Loading. Each call launches its own coroutine and
     * none is cancelled, so with overlapping calls the one that finishes last sets the state.
     */
    private fun getTemplatesAndGroups(isUpdate: Boolean, delay: Long) {
        _uiState.update {
            it.copy(
                melsaRixState = if (isUpdate) UiState.Refreshing else UiState.Loading,
                showMelsaRixPlaceholders = true
            )
        }
        viewModelScope.launch {
            delay(delay)

            withContext(ioDispatcher.io) {
                paymentsRepository.getDashboardTemplatesAndGroups()
            }.onSuccess { result ->
                _uiState.update {
                    it.copy(
                        totalDebt = result.additionalData?.debt,
                        melsaRix = result.items.map { item -> SearchItemMapper.map(item) },
                        melsaRixState = UiState.OK,
                        showMelsaRixPlaceholders = false
                    )
                }
            }.onFailure { ex ->
                _uiState.update {
                    it.copy(
                        melsaRixState = UiState.Error(ex),
                        showMelsaRixPlaceholders = false
                    )
                }
            }
        }
    }

    /**
     * Returns null for every action handled here and the unchanged action for any other type.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            MerchantEvent.GetTemplatesAndGroups -> {
                getTemplatesAndGroups(false, 0L)
            }

            MerchantEvent.GetCategories -> {
                getCategories(0L)
            }

            // Both sections reload after 1000 ms. Templates show Refreshing, while categories
            // always show Loading because getCategories has no refresh mode.
            MerchantEvent.Refresh -> {
                getTemplatesAndGroups(true, 1000L)
                getCategories(1000L)
            }

            is MerchantEvent.NavigateToItemDestination -> {
                val item = action.item

                // A null additionalData or an unlisted destination falls into the empty else
                // branch, so the tap does nothing.
                when (item.additionalData?.destination) {
                    TemplatesAndGroupsDestinationAPIType.TEMPLATE_DETAILS -> {
                        val manageTemplateRoute = ManageTemplateArgDefaults.defaults.buildRoute(
                            mode = ManageTemplateModeType.VIEW,
                            id = item.id,
                            title = item.title
                        )
                        actionDispatcher.dispatch(NavigateAction(manageTemplateRoute))
                    }

                    TemplatesAndGroupsDestinationAPIType.VEHICLE_TEMPLATE_DETAILS -> {

                        val manageTemplateRoute = NorreVioDetailsScreenRoute.buildRoute(
                            item.title,
                            item.id,
                            NorreVioModeType.VIEW_FROM_DASHBOARD
                        )
                        actionDispatcher.dispatch(NavigateAction(manageTemplateRoute))
                    }

                    TemplatesAndGroupsDestinationAPIType.VEHICLE_TEMPLATE_EDIT -> {
                        val manageTemplateRoute = ManageNorreVioScreenRoute.buildRoute(
                            ModeType.EDIT,
                            item.id
                        )
                        actionDispatcher.dispatch(NavigateAction(manageTemplateRoute))
                    }

                    TemplatesAndGroupsDestinationAPIType.GROUP_DETAILS -> {
                        // Without an editGroupState there is nothing to build the route from, so a
                        // group item with a null state is ignored.
                        if (item.editGroupState != null) {
                            actionDispatcher.dispatch(
                                NavigateAction(
                                    GroupDetailsRoute.buildRoute(item.editGroupState, false)
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }

            is DashboardAction.UpdateDashboardData -> {
                // The back navigation is dispatched before the reload, so the dashboard becomes
                // the visible screen while the templates fetch runs.
                if (action.navigateToDashboard) {
                    actionDispatcher.dispatch(ActionNavigateBackTo("Payments"))
                }
                _uiState.update {
                    it.copy(
                        melsaRixState = UiState.Loading,
                        showMelsaRixPlaceholders = true
                    )
                }

                // isUpdate is false and there is no delay, so the list reloads at once with full
                // placeholders rather than the refresh indicator.
                getTemplatesAndGroups(false, 0L)
            }

            is ConsentRespondAction -> {
                // The submission runs in a coroutine that outlives this call, and the action is
                // reported as handled without waiting for the consent result.
                viewModelScope.launch {
                    consentManager.submitConsentResult(action)
                }
                return null
            }

            else -> return action
        }
        return null
    }
}
