/*
 * Backs a public-services category screen by reading a URL-decoded categoryId from saved state,
 * requesting categories on creation and turning category selections into navigation. GetCategories
 * is dispatched in init, and when it reaches onAction a coroutine runs GetCategoriesCoroutine,
 * which is handed this view model. SelectCategory builds a route from the category's destination
 * type and dispatches a NavigateAction that also carries auth settings when no token is held.
 * onAction returns null for the two actions it handles and returns any other action unchanged.
 */
package ge.tnet.superapp.features.state.services.presentation.quadaRa.vm

import app.navigation.decodeUrlArgument
import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import publicservices.categories.actions.PublicServicesCategoryAction.GetCategories
import publicservices.categories.actions.PublicServicesCategoryAction.SelectCategory
import publicservices.categories.vm.GetCategoriesCoroutine
import app.services.categories.QuadaRaScreenState as CategoriesScreenState
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.PublicServiceDestinationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.navigation.args.PaymentRoutes
import app.navigation.args.QuadaRaScreenArgs
import publicservices.repository.ServicesRepository
import auth.token.TokenHolder
class QuadaRaScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val queueReservationRepository: ServicesRepository,
    val addressDispatchers: AddressDispatchers?,
    val tokenHolder: TokenHolder
) : SuperViewModel(actionDispatcher) {
    /**
     * A missing categoryId argument becomes an empty string, while a present one is URL-decoded,
     * so it matches the encoded value the CATEGORY branch below puts into the route.
     */
    val viewModelState: QuadaRaScreenArgs = QuadaRaScreenArgs(
        categoryId = savedStateHandle.get<String>("categoryId")?.let { it.decodeUrlArgument() } ?: ""
    )

    /**
     * Starts from the default categories screen state.
     */
    val uiState = MutableStateFlow(CategoriesScreenState())

    init {
        // Requests categories as soon as the view model is created, so the screen does not wait
        // for user input.
        actionDispatcher.dispatch(GetCategories)
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is GetCategories -> {
                // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
                viewModelScope.launch {
                    GetCategoriesCoroutine(this@QuadaRaScreenViewModel).getCategories()
                }
            }

            is SelectCategory -> {
                action.category.run {
                    // Used as an expression, this when must cover every destination type. For
                    // example, a CATEGORY destination reopens this screen with the encoded
                    // destinationId as its categoryId.
                    val route = when (destination) {
                        PublicServiceDestinationType.CATEGORY -> "QuadaRaScreen?categoryId="
                            .plus(destinationId.encodeUrlArgument())

                        // With no additionalData, the payment route falls back to the COMPANY item
                        // type and an empty title.
                        PublicServiceDestinationType.UTILITY_PAYMENTS -> PaymentRoutes.paymentScreenRoute(
                            id = destinationId,
                            itemType = additionalData?.type
                                ?: ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType.COMPANY,
                            title = additionalData?.title ?: ""
                        )

                        PublicServiceDestinationType.SERVICE_FORM_DATA -> "ReservationDetailsScreen?serviceId="
                            .plus(destinationId.encodeUrlArgument())
                    }

                    // Signed-out users are sent through onboarding first
                    if (tokenHolder.getToken(false) == null) {
                        // A null result from getToken(false) is treated as signed out, so the
                        // navigation carries auth = true and the onboarding route pattern as
                        // popUpToRoute.
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = route,
                                popUpToRoute = "OnboardingScreen?destination={destination},popUpToRoute={popUpToRoute}",
                                auth = true
                            )
                        )
                    } else {
                        // With a token present, the app navigates straight to the built route.
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = route
                            )
                        )
                    }

                }

            }

            else -> return action
        }

        // Only the handled branches reach this point, so null tells the caller the action was
        // consumed.
        return null
    }

    /**
     * There is nothing to release here, because viewModelScope coroutines are cancelled by the
     * framework.
     */
    override fun onCleared() {

    }
}
