/*
 * Loads one order's details for a screen and turns taps on its items into navigation. The order id
 * is read from the saved navigation arguments, decoded once, and used to seed the state flow.
 * Construction dispatches Load, which onAction handles by launching the repository fetch on the
 * view model scope. Results and failures are written into uiState, and Retry first resets it to
 * Loading. An item tap picks a deep link, the contest route, the receipt route or the order status
 * screen, based on the item's url and subtype.
 */
package ge.tnet.superapp.feature.activity.presentation.orderDetails.vm

import app.navigation.decodeUrlArgument
import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.launch
import contest.ContestDetailsScreenRoute
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.OrderSubtype
import app.purchase.history.PurchaseAndPaymentHistoryRepository
import app.navigation.actions2.LinkAction
import app.navigation.args.OrderDetailsScreenArgs
import app.navigation.args.ReceiptViewScreenRoute
import orderdetails.OrderDetailsScreenActions
import orderdetailsstate.OrderDetailsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import ge.tnet.superapp.core.ui.models.UiState
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import strings.StringProvider

internal class OrderDetailsScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val repository: PurchaseAndPaymentHistoryRepository,
    private val interactor: AddressDispatchers,
    private val stringProvider: StringProvider
) : SuperViewModel(actionDispatcher) {

    /**
     * A missing "orderId" argument falls back to an empty string instead of throwing, so the
     * screen still builds and fetches with it.
     */
    private val orderId: String = OrderDetailsScreenArgs(
        orderId = savedStateHandle.get<String>("orderId")?.let { it.decodeUrlArgument() } ?: ""
    ).orderId

    /**
     * Only orderId is set at start; loadOrderDetails fills in the title, the order and the page
     * state later.
     */
    val uiState = MutableStateFlow(OrderDetailsUiState(orderId = orderId))

    init {
        // Dispatching Load here starts the first fetch without any call from the screen.
        actionDispatcher.dispatch(OrderDetailsScreenActions.Load)
    }

    /**
     * Returns null for each action type handled below, marking it consumed, and returns any other
     * action unchanged.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is OrderDetailsScreenActions.Load -> viewModelScope.launch { loadOrderDetails() }
            is OrderDetailsScreenActions.OnItemClick -> {
                val model = action.model
                val url = model.url

                // Routing by subtype needs both values; a url with a null subtype still falls
                // through to the status screen branch.
                if (url != null && action.subtype != null) {
                    when (action.subtype) {
                        OrderSubtype.PRODUCT -> {
                            // For products the item url is itself a deep link, so it is dispatched
                            // as one rather than built into a route.
                            actionDispatcher.dispatch(LinkAction.DeepLinkAction(url))
                        }

                        // For contests the item url is passed to the contest route builder as its
                        // parameter.
                        OrderSubtype.CONTEST -> {
                            actionDispatcher.dispatch(
                                NavigateAction(
                                    ContestDetailsScreenRoute.buildRoute(url)
                                )
                            )
                        }

                        else -> {
                            // Every other subtype opens the receipt viewer, and paymentId is read
                            // from the current state at tap time.
                            actionDispatcher.dispatch(
                                NavigateAction(
                                    ReceiptViewScreenRoute.buildRoute(
                                        mode = when (action.subtype) {
                                            // GLOBAL maps to DEFAULT, as does any subtype not
                                            // listed here.
                                            OrderSubtype.GLOBAL -> ReceiptScreenModeType.DEFAULT
                                            OrderSubtype.RAILWAY -> ReceiptScreenModeType.RAILWAY
                                            OrderSubtype.PUBLIC_SERVICE_ORDER -> ReceiptScreenModeType.PUBLIC_SERVICES
                                            OrderSubtype.VOUCHER -> ReceiptScreenModeType.VOUCHER
                                            else -> ReceiptScreenModeType.DEFAULT
                                        },
                                        url = url,
                                        type = model.orderType,
                                        extension = model.extension,
                                        paymentId = uiState.value.paymentId,
                                        id = orderId,
                                        showBottomBar = false,
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // Without a receipt link, show the order status screen with encoded values
                    val title = model.title
                    val description = model.description
                    val imageUrl = model.imageUrl
                    actionDispatcher.dispatch(
                        NavigateAction(
                            "PurchaseOrderStatusScreen?title=${title.encodeUrlArgument()},description=${description.encodeUrlArgument()},imageUrl=${imageUrl.encodeUrlArgument()}"
                        )
                    )
                }
            }

            is OrderDetailsScreenActions.Retry -> viewModelScope.launch { retryOrderDetails() }
            else -> return action
        }

        return null
    }

    /**
     * Picks the alert icon for ERROR and the done icon for every other type, then dispatches the
     * receiver text as a ShowAlertSnackBar action.
     */
    private fun String.showAlertSnackBar(type: AlertSnackBarType) {
        val icon = when (type) {
            AlertSnackBarType.ERROR -> R.drawable.ic_alert
            else -> R.drawable.ic_done
        }
        actionDispatcher.dispatch(OrderDetailsScreenActions.ShowAlertSnackBar(this, icon))
    }

    /** Loads the order; a failure shows the error page (the no-connection one when the network failed). */
    private suspend fun loadOrderDetails() {
        // The repository call runs on the interactor's io dispatcher; its Result is then handled
        // back on the launching coroutine.
        val result = withContext(interactor.io) { repository.getOrdersDetails(orderId) }
        // A successful but null order keeps the previously stored order while the title becomes
        // empty; for example, a null order leaves the old order in place with title "".
        result.onSuccess { order ->
            uiState.update { it.copy(uiState = UiState.OK, title = order?.title.orEmpty(), order = order ?: it.order) }
        }.onFailure { error ->
            uiState.update { it.copy(uiState = UiState.Error(error), isInternetError = error is IOException) }
        }
    }

    private suspend fun retryOrderDetails() {
        // Clearing isInternetError and showing Loading first keeps the old error page from staying
        // up while the retry is running.
        uiState.update { it.copy(uiState = UiState.Loading, isInternetError = false) }
        loadOrderDetails()
    }
}
