/*
 * Tracks the outcome of one payment on a status screen. It reads the payment id and flow type from
 * saved navigation arguments, polls the repository until the status leaves PENDING, and publishes
 * everything through a single MutableStateFlow of screen state. Lifecycle events change the
 * polling flags, so the loop halts while the screen is paused and restarts on resume if no final
 * status has been stored. When a final status arrives, the view model reports it for analytics and
 * records first-time card additions for card-saving flows. It then dispatches
 * TransactionStatusChanged and rebuilds the primary, secondary, receipt and linking actions from
 * the flow type and status.
 */
package ge.tnet.superapp.features.payment.presentation.paymentStatus.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import app.ui.action2.PopBackStackAction
import app.jalsarix.PaymentResultReporter
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.actions.FetchCartItemCountAction
import payment2.PayOption
import app.dashboard.DashboardAction
import dispatchers.AddressDispatchers
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.data.model.OrderType
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.OptionsErrorModel
import ge.tnet.superapp.core.ui.models.OptionsModel
import ge.tnet.superapp.core.ui.models.OptionsType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.get.status.PaymentStatusType
import ge.tnet.superapp.features.payment.presentation.paymentStatus.models.PaymentInfoDestinationType
import ge.tnet.superapp.features.payment.presentation.paymentStatus.models.PaymentStatusStateModel
import pay.action.PayAction
import routes.Routes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.LifecycleAction
import mysterybox.buildMysteryBoxRoute
import options.picker.OptionsPickerScreen
import payment.repository.PaymentRepository
import app.payment.status.PaymentStatusInfoComponentConfiguration
import pay.PayRoute
import payment.subscription.OngoingWork
import payment.subscription.toggleSubscription
import payment.status.PaymentStatusAction
import app.payment.screen.PaymentStatusScreenState
import preferences.AppPreferences
import app.navigation.args.ReceiptViewScreenRoute
import app.navigation.args.ManageTemplateArgDefaults.ManageTemplateDefaults
import app.navigation.args.buildRoute
import app.navigation.args.PaymentStatusScreenArgs
import app.navigation.args.InfoDialogScreenArgsHelper
import app.proceed.ProceedState
import app.userprefs.UserPreferencesImpl

/**
 * In the shown code, context is used only to read the receipt picker title, and cardRepository
 * only to supply the user id for the first-card preference. analyticsTracker receives each final
 * or failed status.
 */
class PaymentStatusScreenViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    internal val repository: PaymentRepository,
    internal val dispatchers: AddressDispatchers,
    private val appPreferences: AppPreferences,
    private val cardRepository: UserPreferencesImpl,
    private val analyticsTracker: PaymentResultReporter
) : SuperViewModel(actionDispatcher) {

    private val screenArgs = PaymentStatusScreenArgs(
        paymentId = savedStateHandle.get<String>("paymentId")?.let { it.decodeUrlArgument() } ?: "",
        cardProcessingType = savedStateHandle.get<CardProcessingType>("cardProcessingType")
            ?: throw NullPointerException("parcel value not found"),
        requestId = savedStateHandle.get<String>("requestId")?.let { it.decodeUrlArgument() } ?: "",
        noSecondaryButton = savedStateHandle.get<Boolean>("noSecondaryButton") ?: false,
        analyticsScreenName = savedStateHandle.get<String>("analyticsScreenName")?.let { it.decodeUrlArgument() } ?: "",
    )

    /**
     * The initial state assumes PENDING, so the buttons start as the SUCCESS/PENDING variants.
     * Polling starts with canStart and shouldBeRunning true so that the first poll from init
     * passes its guard. User interaction is blocked during loading only for MYSTERY_BOX.
     */
    val uiState = MutableStateFlow(
        PaymentStatusScreenState(
            uiState = UiState.OK,
            status = PaymentStatusStateModel(
                paymentId = screenArgs.paymentId,
                status = PaymentStatusType.PENDING,
            ),
            errorOccurred = null,
            action = resolvePrimaryAction(
                paymentStatusType = PaymentStatusType.PENDING
            ),
            secondaryAction = resolveSecondaryAction(
                paymentStatusType = PaymentStatusType.PENDING
            ),
            infoAction = null,
            linkingAction = null,
            polling = OngoingWork(
                canStart = true,
                isInProgress = false,
                shouldBeRunning = true
            ),
            cardProcessingType = screenArgs.cardProcessingType,
            requestId = screenArgs.requestId,
            noSecondaryAction = screenArgs.noSecondaryButton,
            receipts = emptyList(),
            info = null,
            railwaySubscriptions = null,
            blockUserInteractionDuringLoading = screenArgs.cardProcessingType == CardProcessingType.MYSTERY_BOX,
            isCardAddedFirstTime = false,
        )
    )

    /**
     * Carries the first-time-card answer computed on a SUCCESS in a card-saving flow into the
     * following state update as isCardAddedFirstTime. It stays false for every other flow.
     */
    private var isCardSaved = false

    init {
        // The init block runs after uiState is assigned because it is declared later, so the guard
        // in pollPaymentStatus sees the initial polling flags. A zero delay means no wait after
        // the first fetch.
        pollPaymentStatus(0)
    }

    override fun onCleared() {
        // Refreshes the cart item count as the screen is discarded, before the base class clears
        // itself.
        actionDispatcher.dispatch(FetchCartItemCountAction.FetchCartItemCountDefault)
        super.onCleared()
    }

    /**
     * Lifecycle events adjust the polling flags and are returned unchanged. ToggleSubscription is
     * handled here and yields null. Every other action is returned as it came in.
     */
    override fun onAction(action: Action): Action? {
        return when (action) {
            is LifecycleAction.LifecycleEventAction -> {
                when (action.event) {
                    // Setting canStart to false makes the next recursive pollPaymentStatus call
                    // fail its guard, which ends the loop. A fetch already in flight still
                    // finishes and updates state. Clearing isInProgress lets a later resume pass
                    // the guard.
                    Lifecycle.Event.ON_PAUSE -> {
                        uiState.update {
                            it.copy(
                                polling = it.polling.copy(
                                    canStart = false,
                                    isInProgress = false
                                )
                            )
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        uiState.update {
                            it.copy(polling = it.polling.copy(canStart = true))
                        }

                        // shouldBeRunning is cleared only when a final status is stored. Resuming
                        // after a pause mid-polling, or after a failed fetch, therefore starts
                        // polling again at once, while resuming after a final status does nothing.
                        if (uiState.value.polling.shouldBeRunning) {
                            pollPaymentStatus(0)
                        }
                    }

                    else -> {}
                }

                action
            }

            is PaymentStatusAction.ToggleSubscription -> {
                // Launched in viewModelScope, so the work is cancelled if the view model is
                // cleared first.
                viewModelScope.launch {
                    toggleSubscription(action.subscriptionId)
                }
                null
            }
            else -> {
                action
            }
        }
    }

    /**
     * Opens template creation in CREATE mode for the request from screenArgs; the id is an empty
     * string when that argument was absent. Used as the secondary action for REGISTRATION on
     * success or pending and for PAYMENTS on failure.
     */
    private fun createTemplateScreen(): NavigateAction {
        return NavigateAction(
            destination = ManageTemplateDefaults.buildRoute(
                mode = ManageTemplateModeType.CREATE,
                id = screenArgs.requestId
            ),
            singleTop = true
        )
    }

    /**
     * Chooses the main button action from the status and the flow type. PENDING shares the SUCCESS
     * branch, so the button shown while polling is the success one. Both inner when expressions
     * list every CardProcessingType with no else, so a new entry will not compile until it is
     * placed in both branches. Example: a failed CART payment goes back to Cart, and a successful
     * one goes back to Home.
     */
    private fun resolvePrimaryAction(paymentStatusType: PaymentStatusType): Action {
        return when (paymentStatusType) {
            PaymentStatusType.FAILED -> {
                when (screenArgs.cardProcessingType) {
                    CardProcessingType.PRODUCTS, CardProcessingType.PAYMENT, CardProcessingType.MYSTERY_BOX -> {
                        // Back-to routes are passed in template form, with placeholder names in
                        // braces instead of values.
                        ActionNavigateBackTo(
                            route = "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}"
                        )
                    }

                    CardProcessingType.REGISTRATION -> {
                        ActionNavigateBackTo(route = "GalviZaManagementScreen?launchPoint={launchPoint}")
                    }


                    // On failure these four flows return to Payments. In the success branch they
                    // instead dispatch a dashboard refresh that navigates to the dashboard.
                    CardProcessingType.PAYMENTS,
                    CardProcessingType.TEMPLATE,
                    CardProcessingType.GROUP,
                    CardProcessingType.CAR_TEMPLATE -> {
                        ActionNavigateBackTo(route = "Payments")
                    }

                    // Same destination as the group above here, but unlike that group it also
                    // returns to Payments on success.
                    CardProcessingType.GROUPS_AND_TEMPLATES -> {
                        ActionNavigateBackTo(route = "Payments")
                    }

                    CardProcessingType.CART -> ActionNavigateBackTo(route = "Cart")
                    // The add-card flows here and below carry isAddCard = true and give the same
                    // action on failure as on success, except ADD_CARD_FOR_CHECKOUT.
                    CardProcessingType.ADD_CARD_FOR_PAYMENTS -> PayRoute.ShowBankingCardPicker(
                        isAddCard = true
                    )

                    CardProcessingType.ADD_CARD_FOR_TEMPLATE -> ProceedState.Proceed(
                        isAddCard = true
                    )

                    CardProcessingType.ADD_CARD_FOR_GROUP -> PayAction.Pay(
                        isAddCard = true
                    )

                    CardProcessingType.ADD_CARD_FOR_GROUPS_AND_TEMPLATES -> PayAction.Pay(
                        isAddCard = true
                    )

                    CardProcessingType.ADD_CARD_FOR_CHECKOUT -> {
                        // ADD_CARD_FOR_CHECKOUT is the only card flow whose action depends on the
                        // status: Retry here, Success in the success branch. Both are tagged with
                        // ADD_CARD_FOR_CHECKOUT.
                        PaymentStatusAction.Retry(
                            type = CardProcessingType.ADD_CARD_FOR_CHECKOUT
                        )
                    }

                    CardProcessingType.ADD_CARD_FROM_CAR_TEMPLATE -> {
                        PayOption.AddCard(isAddCard = true)
                    }

                    // VIN_CODE, QUEUE_RESERVATION, TICKET and RAILWAY go back to Home on failure
                    // as well as on success.
                    CardProcessingType.VIN_CODE -> {
                        ActionNavigateBackTo(
                            route = "Home"
                        )
                    }

                    CardProcessingType.QUEUE_RESERVATION -> {
                        ActionNavigateBackTo(route = "Home")
                    }

                    CardProcessingType.TICKET -> ActionNavigateBackTo(route = "Home")

                    CardProcessingType.RAILWAY -> ActionNavigateBackTo(route = "Home")
                }
            }

            PaymentStatusType.SUCCESS, PaymentStatusType.PENDING -> {
                when (screenArgs.cardProcessingType) {
                    CardProcessingType.PRODUCTS, CardProcessingType.PAYMENT, CardProcessingType.MYSTERY_BOX -> {
                        ActionNavigateBackTo(
                            route = "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}"
                        )
                    }

                    CardProcessingType.REGISTRATION -> {
                        // A card added from the cards list goes back to that list (StubAction left
                        // the screen with no way out); its secondary action opens template creation.
                        ActionNavigateBackTo(route = "GalviZaManagementScreen?launchPoint={launchPoint}")
                    }

                    CardProcessingType.PAYMENTS,
                    CardProcessingType.TEMPLATE,
                    CardProcessingType.GROUP,
                    CardProcessingType.CAR_TEMPLATE -> {
                        // Refreshes dashboard data with navigation instead of going back to a
                        // route, unlike the failure branch for these flows.
                        DashboardAction.UpdateDashboardData(navigateToDashboard = true)
                    }

                    CardProcessingType.GROUPS_AND_TEMPLATES -> {
                        ActionNavigateBackTo(route = "Payments")
                    }

                    // A successful cart payment goes to Home, while a failed one returns to Cart.
                    CardProcessingType.CART -> ActionNavigateBackTo(route = "Home")
                    CardProcessingType.ADD_CARD_FOR_PAYMENTS -> PayRoute.ShowBankingCardPicker(
                        isAddCard = true
                    )

                    CardProcessingType.ADD_CARD_FOR_TEMPLATE -> ProceedState.Proceed(
                        isAddCard = true
                    )

                    CardProcessingType.ADD_CARD_FOR_GROUP -> PayAction.Pay(
                        isAddCard = true
                    )

                    CardProcessingType.ADD_CARD_FOR_GROUPS_AND_TEMPLATES -> PayAction.Pay(
                        isAddCard = true
                    )

                    CardProcessingType.ADD_CARD_FOR_CHECKOUT -> {
                        PaymentStatusAction.Success(
                            type = CardProcessingType.ADD_CARD_FOR_CHECKOUT
                        )
                    }

                    CardProcessingType.ADD_CARD_FROM_CAR_TEMPLATE -> {
                        PayOption.AddCard(isAddCard = true)
                    }

                    CardProcessingType.VIN_CODE -> {
                        ActionNavigateBackTo(route = "Home")
                    }

                    CardProcessingType.QUEUE_RESERVATION -> {
                        ActionNavigateBackTo(route = "Home")
                    }

                    CardProcessingType.TICKET -> ActionNavigateBackTo(route = "Home")

                    CardProcessingType.RAILWAY -> ActionNavigateBackTo(route = "Home")
                }
            }
        }
    }

    private fun isRetryAvailable(
        paymentStatusType: PaymentStatusType
    ): Boolean {
        return when (screenArgs.cardProcessingType) {
            CardProcessingType.VIN_CODE -> {
                when (paymentStatusType) {
                    PaymentStatusType.SUCCESS -> false
                    else -> screenArgs.noSecondaryButton
                }
            }
            CardProcessingType.QUEUE_RESERVATION, CardProcessingType.CART -> {
                when (paymentStatusType) {
                    PaymentStatusType.FAILED -> true
                    else -> screenArgs.noSecondaryButton
                }
            }
            else -> screenArgs.noSecondaryButton
        }
    }

    /**
     * Unlike resolvePrimaryAction, both inner when expressions end in else, so a new
     * CardProcessingType falls back to going back to Home without a compile error. Example:
     * TEMPLATE returns to Payments in both outcomes, and RAILWAY opens notifications in both.
     */
    private fun resolveSecondaryAction(paymentStatusType: PaymentStatusType): Action {
        return when (paymentStatusType) {
            PaymentStatusType.SUCCESS, PaymentStatusType.PENDING -> {
                when (screenArgs.cardProcessingType) {
                    CardProcessingType.TEMPLATE -> ActionNavigateBackTo(route = "Payments")
                    CardProcessingType.REGISTRATION -> {
                        createTemplateScreen()
                    }

                    // Opens notifications without the bottom bar, popping the back stack to Home
                    // while keeping Home itself.
                    CardProcessingType.QUEUE_RESERVATION -> NavigateAction(
                        destination = Routes.NotificationsScreen(showBottomBar = false),
                        popUpToRoute = "Home",
                        inclusive = false,
                    )

                    CardProcessingType.ADD_CARD_FROM_CAR_TEMPLATE,
                    CardProcessingType.VIN_CODE,
                    CardProcessingType.TICKET,
                    CardProcessingType.RAILWAY -> NavigateAction(
                        destination = Routes.NotificationsScreen(showBottomBar = false),
                        popUpToRoute = "Home",
                        inclusive = false,
                    )

                    else -> ActionNavigateBackTo(route = "Home")
                }
            }

            PaymentStatusType.FAILED -> {
                when (screenArgs.cardProcessingType) {
                    // These three flows simply leave this screen when the payment fails.
                    CardProcessingType.CART,
                    CardProcessingType.QUEUE_RESERVATION,
                    CardProcessingType.TICKET -> PopBackStackAction

                    // PAYMENTS offers template creation only on failure; on success it falls to
                    // the else branch and goes back to Home.
                    CardProcessingType.PAYMENTS -> {
                        createTemplateScreen()
                    }

                    CardProcessingType.RAILWAY -> {
                        NavigateAction(
                            destination = Routes.NotificationsScreen(showBottomBar = false),
                            popUpToRoute = "Home",
                            inclusive = false,
                        )
                    }

                    CardProcessingType.TEMPLATE, CardProcessingType.CAR_TEMPLATE -> ActionNavigateBackTo(route = "Payments")

                    else -> ActionNavigateBackTo(route = "Home")
                }
            }
        }
    }

    /**
     * Each round fetches once and, while the status is PENDING, waits delayMillis before calling
     * itself with 3000. Trace from init: a call with 0 fetches; if PENDING it waits 0 ms and calls
     * with 3000. That call fetches at once and, if still PENDING, waits 3000 ms before the next
     * round. The first two fetches therefore run back to back, and later ones run three seconds
     * apart.
     */
    private fun pollPaymentStatus(delayMillis: Long) {
        // The guard is checked again on every round, so a pause that clears canStart stops the
        // chain at the next round.
        if (uiState.value.polling.canStart && !uiState.value.polling.isInProgress) {
            viewModelScope.launch {
                // The fetch runs on the io dispatcher and returns a Result. Exactly one of the two
                // blocks below acts on it: the value block on success, the error block on failure.
                val result = withContext(dispatchers.io) {
                    repository.getPaymentStatus(screenArgs.paymentId)
                }

                result.getOrNull()?.let { paymentStatusModel ->
                    if (paymentStatusModel.status == PaymentStatusType.PENDING) {
                        // While pending, the cart count is refreshed and isInProgress cleared on
                        // every round before the wait.
                        actionDispatcher.dispatch(FetchCartItemCountAction.FetchCartItemCountDefault)

                        uiState.update {
                            it.copy(polling = it.polling.copy(isInProgress = false))
                        }
                        delay(delayMillis)
                        pollPaymentStatus(3000)
                    } else {
                        // Only SUCCESS or FAILED can reach this point, because the receipt when
                        // below lists PENDING, FAILED and SUCCESS as the whole enum.
                        val status = paymentStatusModel.status
                        analyticsTracker.reportPaymentStatus(status)
                        if (status == PaymentStatusType.SUCCESS) {
                            // The state's cardProcessingType is copied from screenArgs at
                            // construction and is not changed in the shown code. This when lists
                            // every entry with no else, so a new flow type must be assigned a
                            // branch here.
                            when (uiState.value.cardProcessingType) {
                                // A mystery box purchase leaves this screen right away
                                CardProcessingType.MYSTERY_BOX -> {
                                    // Uses the first receipt's url, or an empty string when there
                                    // is no receipt or its url is null.
                                    val mysteryBoxReceipt = paymentStatusModel.receipts.firstOrNull()?.url.orEmpty()
                                    actionDispatcher.dispatch(
                                        NavigateAction(
                                            destination = buildMysteryBoxRoute(mysteryBoxReceipt),
                                            popUpToRoute = "Home",
                                            inclusive = false,
                                        )
                                    )
                                    // Returning here skips the cart refresh, the
                                    // TransactionStatusChanged dispatch and the state update. The
                                    // stored status stays PENDING and shouldBeRunning stays true.
                                    return@launch
                                }

                                CardProcessingType.REGISTRATION,
                                CardProcessingType.ADD_CARD_FOR_CHECKOUT,
                                CardProcessingType.ADD_CARD_FOR_PAYMENTS,
                                CardProcessingType.ADD_CARD_FOR_TEMPLATE,
                                CardProcessingType.ADD_CARD_FOR_GROUP,
                                CardProcessingType.ADD_CARD_FOR_GROUPS_AND_TEMPLATES,
                                CardProcessingType.ADD_CARD_FROM_CAR_TEMPLATE -> {
                                    // isCardAddedFirstTime is read before markCardAdded for the
                                    // same user id, so it reflects the preference as it stood
                                    // before this success. Swapping the two calls would change the
                                    // value stored in isCardSaved.
                                    isCardSaved = appPreferences.isCardAddedFirstTime(
                                        cardRepository.getUserId()
                                    )

                                    appPreferences.markCardAdded(cardRepository.getUserId())
                                }

                                CardProcessingType.PAYMENT,
                                CardProcessingType.PAYMENTS,
                                CardProcessingType.PRODUCTS,
                                CardProcessingType.TEMPLATE,
                                CardProcessingType.CAR_TEMPLATE,
                                CardProcessingType.GROUPS_AND_TEMPLATES,
                                CardProcessingType.CART,
                                CardProcessingType.GROUP,
                                CardProcessingType.VIN_CODE,
                                CardProcessingType.QUEUE_RESERVATION,
                                CardProcessingType.TICKET,
                                CardProcessingType.RAILWAY -> {}
                            }
                        }

                        // Refreshes the cart count once the final status is known, for every flow
                        // that did not return above.
                        actionDispatcher.dispatch(FetchCartItemCountAction.FetchCartItemCountDefault)

                        // Dispatched before the state update, with the flow type from the
                        // arguments and the final status.
                        actionDispatcher.dispatch(
                            PaymentStatusAction.TransactionStatusChanged(
                                type = screenArgs.cardProcessingType,
                                status = paymentStatusModel.status
                            )
                        )

                        uiState.update {
                            // Receipts are offered only for successful payment flows
                            val receipts = paymentStatusModel.receipts
                            // PENDING cannot reach this point, but it is listed so that the when
                            // covers every status.
                            val receiptAction = when (paymentStatusModel.status) {
                                PaymentStatusType.PENDING, PaymentStatusType.FAILED -> null
                                PaymentStatusType.SUCCESS -> when (screenArgs.cardProcessingType) {
                                    CardProcessingType.PAYMENTS,
                                    CardProcessingType.TEMPLATE,
                                    CardProcessingType.GROUP,
                                    CardProcessingType.CAR_TEMPLATE,
                                    CardProcessingType.GROUPS_AND_TEMPLATES -> {
                                        // With several receipts this opens a picker. With one
                                        // receipt that has an errorTitle it shows an error dialog;
                                        // otherwise it opens the receipt viewer for the first
                                        // receipt. Example: two receipts give a picker with two
                                        // options, and each option carries its own error, if any.
                                        val receiptsAction = if (receipts.size > 1) {
                                            val title = context.getString(R.string.receipts_picker_screen_title)
                                            // A null url becomes an empty string. The error model
                                            // is attached only when errorTitle is not null, and a
                                            // null errorDescription then becomes an empty string.
                                            val options = receipts.map { receipt ->
                                                OptionsModel(
                                                    "",
                                                    receipt.url ?: "",
                                                    receipt.title,
                                                    false,
                                                    false,
                                                    null,
                                                    arrayListOf(),
                                                    OptionsType.RECEIPT,
                                                    null,
                                                    null,
                                                    emptyList(),
                                                    OptionsErrorModel(
                                                        receipt.errorTitle ?: "",
                                                        receipt.errorDescription ?: ""
                                                    ).takeIf { receipt.errorTitle != null },
                                                    receipt.forceRedirect
                                                )
                                            }
                                            NavigateAction(
                                                destination = OptionsPickerScreen.buildRoute(
                                                    launchPoint = OptionsPickerLaunchPointType.PAYMENTS_STATUS,
                                                    title = title,
                                                    options = ArrayList(options)
                                                )
                                            )
                                        } else if (receipts.firstOrNull()?.errorTitle != null) {
                                            NavigateAction(
                                                destination = InfoDialogScreenArgsHelper.infoDialogScreenRoute(
                                                    InfoDialogType.ERROR,
                                                    receipts.firstOrNull()?.errorTitle ?: "",
                                                    receipts.firstOrNull()?.errorDescription ?: ""
                                                )
                                            )
                                        } else {
                                            NavigateAction(
                                                destination = ReceiptViewScreenRoute.buildRoute(
                                                    url = receipts.firstOrNull()?.url ?: "",
                                                    type = OrderType.FILE,
                                                    id = "",
                                                    toolbarTitle = receipts.firstOrNull()?.title ?: ""
                                                )
                                            )
                                        }
                                        // With no receipts the viewer route built above has an
                                        // empty url and is discarded here, so infoAction is null.
                                        if (receipts.isNotEmpty()) receiptsAction else null
                                    }

                                    else -> null
                                }
                            }
                            // Only a successful QUEUE_RESERVATION with non-null info gets a
                            // linking action. The destination when has no else, so each
                            // PaymentInfoDestinationType entry must have a branch.
                            // VEHICLE_TEMPLATE_FEES opens MelsaRixScreen and pops back to Home,
                            // keeping Home.
                            val linkingAction = paymentStatusModel.info?.let { info ->
                                when (paymentStatusModel.status) {
                                    PaymentStatusType.FAILED, PaymentStatusType.PENDING -> null
                                    PaymentStatusType.SUCCESS -> when (screenArgs.cardProcessingType) {
                                        CardProcessingType.QUEUE_RESERVATION -> when (info.destination.value) {
                                            PaymentInfoDestinationType.VEHICLE_TEMPLATE_FEES -> NavigateAction(
                                                destination = "MelsaRixScreen",
                                                popUpToRoute = "Home",
                                                inclusive = false,
                                            )
                                        }

                                        else -> null
                                    }
                                }
                            }
                            // Replaces the screen state with the final status. Clearing
                            // shouldBeRunning stops ON_RESUME from restarting the poll.
                            // errorOccurred keeps whatever value it had.
                            it.copy(
                                status = paymentStatusModel,
                                action = resolvePrimaryAction(
                                    paymentStatusType = paymentStatusModel.status
                                ),
                                secondaryAction = resolveSecondaryAction(
                                    paymentStatusType = paymentStatusModel.status
                                ),
                                noSecondaryAction = isRetryAvailable(
                                    paymentStatusType = paymentStatusModel.status
                                ),
                                receipts = paymentStatusModel.receipts,
                                info = paymentStatusModel.info?.let {
                                    // Only title, description and destinationTitle are copied; the
                                    // destination is used just for linkingAction above.
                                    PaymentStatusInfoComponentConfiguration(
                                        title = it.title,
                                        description = it.description,
                                        destinationTitle = it.destinationTitle,
                                    )
                                },
                                railwaySubscriptions = paymentStatusModel.railwaySubscriptions,
                                isCardAddedFirstTime = isCardSaved,
                                polling = it.polling.copy(isInProgress = false, shouldBeRunning = false),
                                infoAction = receiptAction,
                                linkingAction = linkingAction
                            )
                        }
                    }
                }

                // A failed fetch is reported as FAILED and the buttons are rebuilt as for FAILED.
                // The status model is not replaced, and no further round is scheduled.
                // shouldBeRunning stays true, so the next ON_RESUME polls again.
                result.exceptionOrNull()?.let { error ->
                    analyticsTracker.reportPaymentStatus(PaymentStatusType.FAILED)
                    actionDispatcher.dispatch(FetchCartItemCountAction.FetchCartItemCountDefault)

                    val defaultPaymentStatusType = PaymentStatusType.FAILED
                    uiState.update {
                        it.copy(
                            errorOccurred = error,
                            noSecondaryAction = isRetryAvailable(
                                paymentStatusType = defaultPaymentStatusType
                            ),
                            action = resolvePrimaryAction(
                                paymentStatusType = defaultPaymentStatusType
                            ),
                            secondaryAction = resolveSecondaryAction(
                                paymentStatusType = defaultPaymentStatusType
                            ),
                            polling = it.polling.copy(isInProgress = false)
                        )
                    }
                }
            }
        }
    }
}
