package ge.tnet.superapp.components

import androidx.lifecycle.viewModelScope
import app.cart.actions.FetchCartItemCountAction
import app.navigation.actions2.ShowInAppNotificationData
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ShowAlertSnackBarAction
import ge.tnet.superapp.core.navigation.models.InAppNotificationData
import ge.tnet.superapp.core.navigation.models.SnackBarData
import cart.repository.CartRepository
import destination.DestinationType
import ge.tnet.superapp.features.onboarding.intro.setup.di.IntroChainManager
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * State of the screen container: the snackbar on show, the tab to start on (empty: the current
 * route) and the badge count of each tab route.
 */
data class ScreenContainerState(
    val snackBar: SnackBarData? = null,
    val selectedTab: String = "",
    val badges: Map<String, Int> = emptyMap(),
)

/**
 * Keeps the screen container's state: alerts and in-app notifications put on the bus become the
 * snackbar the container shows, and a null alert clears it. The Cart tab's badge is the number of
 * items in the cart, read at the start and again whenever a screen asks for the count. The tab to
 * start on is the intro chain's pick (maintenance, first-run and intro screens, force update,
 * biometrics set-up, else Home).
 */
class ScreenContainerViewModel(
    actionDispatcher: ActionDispatcher,
    private val cartRepository: CartRepository? = null,
    introChainManager: IntroChainManager? = null,
) : SuperViewModel(actionDispatcher) {

    private val _state = MutableStateFlow(ScreenContainerState(
        selectedTab = introChainManager?.getDestination(DestinationType.START).orEmpty()))
    val state: StateFlow<ScreenContainerState> = _state.asStateFlow()

    init {
        fetchCartItemCount()
    }

    private fun fetchCartItemCount() {
        val repository = cartRepository ?: return
        viewModelScope.launch {
            repository.getCart().onSuccess { cart ->
                _state.update { it.copy(badges = it.badges + ("Cart" to cart.totalItems)) }
            }
        }
    }

    override fun onAction(action: Action): Action? {
        return when (action) {
            is FetchCartItemCountAction -> {
                fetchCartItemCount()
                action
            }

            is ShowAlertSnackBarAction -> {
                _state.update { it.copy(snackBar = action.data) }
                null
            }

            is ShowInAppNotificationData -> {
                _state.update {
                    it.copy(
                        snackBar = InAppNotificationData(
                            id = action.notificationId,
                            title = action.title,
                            description = action.description,
                            imageUrl = action.imageUrl,
                            deepLink = action.deepLink,
                        )
                    )
                }
                null
            }

            else -> action
        }
    }

    /** Clears the snackbar, as when a shown in-app notification is tapped. */
    fun dismissSnackBar() {
        _state.update { it.copy(snackBar = null) }
    }
}
