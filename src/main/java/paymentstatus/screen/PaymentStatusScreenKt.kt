/*
 * Renders the outcome of a card payment or card operation as a single ErrorState screen. Its icon,
 * title, description, buttons and content slots are picked from two fields of the view model
 * state: the card processing type and the payment status (PENDING, FAILED or SUCCESS). A non-null
 * errorOccurred overrides the status-based icon, title, description and primary label with generic
 * error ones. Every user action is a value from the state, handed to the dispatcher from
 * ActionHandlerLocal. Back press handling and a loading bar are layered on top from the same
 * state.
 */
package paymentstatus.screen

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import androidx.activity.compose.BackHandler

import ge.tnet.superapp.R.drawable
import ge.tnet.superapp.R.string
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.get.status.PaymentStatusType
import ge.tnet.superapp.features.payment.presentation.paymentStatus.vm.PaymentStatusScreenViewModel

import app.ui.LoadingBar
import app.theme.sizes.LocalIsDark
import app.theme.sizes.LocalSuperImages
import app.ui.action2.ActionHandlerLocal
import app.ui.action2.CommandAction
import app.payment.status.PaymentStatusInfo
import app.payment.status.ReceiptsRow
import app.ui.errorstate.ErrorState
import app.checkout.ui.CheckoutOptionsContent
import payment.status.PaymentStatusAction

/**
 * The view model defaults to one obtained through viewModel(), so callers normally pass nothing,
 * while a test or preview can hand in its own instance.
 */
@Composable
public fun PaymentStatusScreen(
    model: PaymentStatusScreenViewModel = viewModel(),
) {
    // Collected as Compose state, so every new uiState emission recomposes the screen, and all the
    // branches below read that same snapshot.
    val state by model.uiState.collectAsState()
    // Dispatcher taken from the composition; the buttons, the info link, the receipts row and the
    // subscription toggles all route their actions through it.
    val actionDispatcher = ActionHandlerLocal.current

    // Keyed on the processing type, so the comparison reruns only when that type changes; it is
    // used with isPending for back handling and for the secondary button state.
    val isMysteryBox = remember(state.cardProcessingType) {
        state.cardProcessingType == CardProcessingType.MYSTERY_BOX
    }
    val isPending = remember(state.status.status) {
        state.status.status == PaymentStatusType.PENDING
    }

    // Back press is swallowed while a mystery box payment is still pending.
    if (isMysteryBox && isPending) {
        BackHandler(true, NoOpAction)
    } else {
        // Outside the pending mystery box case, back is intercepted only on SUCCESS, and it then
        // runs state.action, the same action the primary button dispatches; on PENDING or FAILED
        // the handler is disabled and back falls through to whatever handles it next.
        BackHandler(state.status.status == PaymentStatusType.SUCCESS) { actionDispatcher(state.action) }
    }

    // remember has no key here, so the label is chosen from the processing type seen on first
    // composition and kept across later recompositions.
    val secondaryButtonTextRes: Int = remember {
        // For example, RAILWAY gives the order history label, VIN_CODE its own confirm label, and
        // any other type, such as PAYMENTS or MYSTERY_BOX, the add template label.
        when (state.cardProcessingType) {
            CardProcessingType.CART,
            CardProcessingType.QUEUE_RESERVATION,
            CardProcessingType.TICKET,
            CardProcessingType.RAILWAY -> string.button_my_order_history

            CardProcessingType.VIN_CODE -> string.car_vin_purchase_status_screen_success_confirm_button

            else -> string.button_add_template
        }
    }

    // All content is one ErrorState call. secondaryEnabled is true while
    // blockUserInteractionDuringLoading is set or a mystery box payment is pending, and the
    // tertiary slot is passed only when railwaySubscriptions is non-null; otherwise it is null.
    ErrorState(
        modifier = Modifier.statusBarsPadding(),
        icon = if (state.errorOccurred == null) when (state.status.status) {
            // Reached only when errorOccurred is null; a non-null error takes the else branch and
            // always shows the payment error image, whatever the status.
            PaymentStatusType.PENDING -> drawable.img_success_pending_large
            PaymentStatusType.FAILED -> drawable.img_error_payment
            PaymentStatusType.SUCCESS -> drawable.img_success_payment
        } else drawable.img_error_payment,
        title = if (state.errorOccurred != null) stringResource(string.error_state_screen_state_title) else when (state.cardProcessingType) {
            // Reached only if errorOccurred is null; otherwise the generic error title wins.
            // Neither this when nor the nested status whens has an else, so every processing type
            // and each of the three statuses needs a branch, here and in the description chain,
            // for the expression to compile.
            CardProcessingType.CART -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.cart_purchase_status_screen_pending_title)
                PaymentStatusType.FAILED -> stringResource(string.payments_error_state_title)
                PaymentStatusType.SUCCESS -> stringResource(string.cart_purchase_status_screen_success_title)
            }

            // QUEUE_RESERVATION matches the TICKET group on pending and failure and differs only
            // on success, where it uses the operation done title.
            CardProcessingType.QUEUE_RESERVATION -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.pending_state_title)
                PaymentStatusType.FAILED -> stringResource(string.error_state_title)
                PaymentStatusType.SUCCESS -> stringResource(string.success_state_operation_done_title)
            }

            CardProcessingType.TICKET,
            CardProcessingType.RAILWAY,
            CardProcessingType.PRODUCTS,
            CardProcessingType.PAYMENT -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.pending_state_title)
                PaymentStatusType.FAILED -> stringResource(string.error_state_title)
                PaymentStatusType.SUCCESS -> stringResource(string.success_state_title)
            }

            CardProcessingType.VIN_CODE -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.pending_state_title)
                PaymentStatusType.FAILED -> stringResource(string.payments_error_state_title)
                PaymentStatusType.SUCCESS -> stringResource(string.car_vin_success_payment_title)
            }

            CardProcessingType.REGISTRATION,
            CardProcessingType.ADD_CARD_FOR_CHECKOUT,
            CardProcessingType.ADD_CARD_FOR_PAYMENTS,
            CardProcessingType.ADD_CARD_FOR_TEMPLATE,
            CardProcessingType.ADD_CARD_FOR_GROUP,
            CardProcessingType.ADD_CARD_FOR_GROUPS_AND_TEMPLATES,
            CardProcessingType.ADD_CARD_FROM_CAR_TEMPLATE -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.banking_cards_management_pending_status_title)
                PaymentStatusType.FAILED -> stringResource(string.banking_cards_management_error_status_title)
                // A first-time card add gets its own success title; the same flag also picks the
                // description below and swaps the info panel for the congratulations image.
                PaymentStatusType.SUCCESS -> stringResource(if (state.isCardAddedFirstTime) string.banking_cards_management_success_first_time_status_title else string.banking_cards_management_success_status_title)
            }

            CardProcessingType.MYSTERY_BOX -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.pending_state_title)
                PaymentStatusType.FAILED -> {
                    // Uses the first receipt whose errorTitle is neither null nor empty: with
                    // titles null, "" and "Declined" it shows "Declined", and with no such receipt
                    // it falls back to the error_state_desc string. The receipts row flags info
                    // for any non-null errorTitle, so an empty title counts there but not here.
                    state.receipts.firstOrNull { !it.errorTitle.isNullOrEmpty() }?.errorTitle ?: stringResource(string.error_state_desc)
                }
                PaymentStatusType.SUCCESS -> stringResource(string.success_state_title)
            }

            CardProcessingType.PAYMENTS,
            CardProcessingType.TEMPLATE,
            CardProcessingType.GROUP,
            CardProcessingType.CAR_TEMPLATE,
            CardProcessingType.GROUPS_AND_TEMPLATES -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.pending_state_title)
                PaymentStatusType.FAILED -> stringResource(string.payments_error_state_title)
                PaymentStatusType.SUCCESS -> stringResource(string.success_state_operation_done_title)
            }
        },
        description = if (state.errorOccurred != null) stringResource(string.payments_error_state_desc) else when (state.cardProcessingType) {
            // Same shape as the title chain: a non-null errorOccurred gives the payment error
            // description before any processing type is looked at.
            CardProcessingType.CART -> when (state.status.status) {
                PaymentStatusType.PENDING -> ""
                PaymentStatusType.FAILED -> stringResource(string.payments_dashboard_screen_error_desc)
                PaymentStatusType.SUCCESS -> stringResource(string.cart_purchase_status_screen_success_sub_title)
            }

            CardProcessingType.QUEUE_RESERVATION -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.pending_state_desc)
                PaymentStatusType.FAILED -> stringResource(string.error_state_desc)
                PaymentStatusType.SUCCESS -> stringResource(string.queue_reservation_payment_success_description)
            }

            CardProcessingType.TICKET,
            CardProcessingType.RAILWAY -> when (state.status.status) {
                PaymentStatusType.PENDING -> ""
                PaymentStatusType.FAILED -> stringResource(string.payments_dashboard_screen_error_desc)
                PaymentStatusType.SUCCESS -> stringResource(string.ticket_purchase_status_screen_success_description)
            }

            CardProcessingType.VIN_CODE -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.pending_state_desc)
                PaymentStatusType.FAILED -> stringResource(string.payments_error_state_desc)
                PaymentStatusType.SUCCESS -> stringResource(string.car_vin_success_payment_desc)
            }

            CardProcessingType.REGISTRATION,
            CardProcessingType.ADD_CARD_FOR_CHECKOUT,
            CardProcessingType.ADD_CARD_FOR_PAYMENTS,
            CardProcessingType.ADD_CARD_FOR_TEMPLATE,
            CardProcessingType.ADD_CARD_FOR_GROUP,
            CardProcessingType.ADD_CARD_FOR_GROUPS_AND_TEMPLATES,
            CardProcessingType.ADD_CARD_FROM_CAR_TEMPLATE -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.banking_cards_management_pending_status_desc)
                PaymentStatusType.FAILED -> stringResource(string.banking_cards_management_error_status_desc)
                PaymentStatusType.SUCCESS -> stringResource(if (state.isCardAddedFirstTime) string.banking_cards_management_success_first_time_status_desc else string.banking_cards_management_success_status_desc)
            }

            CardProcessingType.MYSTERY_BOX -> when (state.status.status) {
                PaymentStatusType.PENDING -> {
                    stringResource(string.pending_state_desc)
                }
                PaymentStatusType.FAILED -> {
                    // Mirrors the title lookup but on errorDescription: the first receipt with a
                    // non-empty description wins, otherwise the generic error description is
                    // shown.
                    state.receipts.firstOrNull { !it.errorDescription.isNullOrEmpty() }?.errorDescription ?: stringResource(string.error_state_desc)
                }
                PaymentStatusType.SUCCESS -> {
                    stringResource(string.empty_placeholder)
                }
            }

            // PRODUCTS and PAYMENT share their titles with TICKET but differ here: on success
            // PRODUCTS shows the empty placeholder and PAYMENT the success description.
            CardProcessingType.PRODUCTS -> when (state.status.status) {
                PaymentStatusType.PENDING -> {
                    stringResource(string.pending_state_desc)
                }
                PaymentStatusType.FAILED -> {
                    stringResource(string.error_state_desc)
                }
                PaymentStatusType.SUCCESS -> {
                    stringResource(string.empty_placeholder)
                }
            }
            CardProcessingType.PAYMENT -> when (state.status.status) {
                PaymentStatusType.PENDING -> {
                    stringResource(string.pending_state_desc)
                }
                PaymentStatusType.FAILED -> {
                    stringResource(string.error_state_desc)
                }
                PaymentStatusType.SUCCESS -> {
                    stringResource(string.success_state_desc)
                }
            }
            CardProcessingType.PAYMENTS,
            CardProcessingType.TEMPLATE,
            CardProcessingType.GROUP,
            CardProcessingType.CAR_TEMPLATE,
            CardProcessingType.GROUPS_AND_TEMPLATES -> when (state.status.status) {
                PaymentStatusType.PENDING -> stringResource(string.pending_state_desc)
                PaymentStatusType.FAILED -> stringResource(string.payments_error_state_desc)
                PaymentStatusType.SUCCESS -> stringResource(string.empty_placeholder)
            }
        },
        primaryEnabled = when (state.cardProcessingType) {
            // primaryEnabled is true only for a pending VIN_CODE or MYSTERY_BOX payment and false
            // for every other type and status; both branches test the same condition, one through
            // the remembered isPending.
            CardProcessingType.VIN_CODE -> state.status.status == PaymentStatusType.PENDING
            CardProcessingType.MYSTERY_BOX -> isPending
            else -> false
        },
        primaryAction = when (state.cardProcessingType) {
            // VIN_CODE shows a report details button only once the status is FAILED or SUCCESS;
            // while pending, primaryAction is null.
            CardProcessingType.VIN_CODE -> when (state.status.status) {
                PaymentStatusType.FAILED -> CommandAction(
                    label = stringResource(string.car_vin_report_details_button),
                    enabled = true,
                    action = state.action,
                )

                PaymentStatusType.SUCCESS -> CommandAction(
                    label = stringResource(string.car_vin_report_details_button),
                    enabled = true,
                    action = state.action,
                )

                else -> null
            }

            else -> {
                // Every type other than VIN_CODE always gets a primary button that dispatches
                // state.action; only its label varies with the error flag, the status and the
                // type.
                CommandAction(
                    label = if (state.errorOccurred != null) {
                        // A non-null errorOccurred turns the label into repeat, whatever the
                        // status.
                        stringResource(string.action_repeat)
                    } else {
                        when (state.status.status) {
                            PaymentStatusType.PENDING -> stringResource(string.button_understood)
                            // On failure, CART and the payments group keep the understood label,
                            // while the rest, such as TICKET, MYSTERY_BOX or the card add types,
                            // get repeat.
                            PaymentStatusType.FAILED -> {
                                when (state.cardProcessingType) {
                                    CardProcessingType.CART,
                                    CardProcessingType.PAYMENTS,
                                    CardProcessingType.TEMPLATE,
                                    CardProcessingType.GROUP,
                                    CardProcessingType.CAR_TEMPLATE,
                                    CardProcessingType.GROUPS_AND_TEMPLATES -> stringResource(string.button_understood)

                                    else -> stringResource(string.action_repeat)
                                }
                            }

                            // On success only CART gets its own confirm label; the dispatched
                            // action is state.action either way.
                            PaymentStatusType.SUCCESS -> {
                                when (state.cardProcessingType) {
                                    CardProcessingType.CART -> stringResource(
                                        string.cart_purchase_status_screen_success_confirm_button
                                    )

                                    else -> stringResource(string.button_understood)
                                }
                            }
                        }
                    },
                    action = state.action,
                    enabled = true,
                )
            }
        },
        secondaryAction = CommandAction(
            label = stringResource(secondaryButtonTextRes),
            action = state.secondaryAction,
            enabled = true,
        ),
        secondaryEnabled = state.blockUserInteractionDuringLoading || (isPending && isMysteryBox),
        primaryContent = {
            if (state.isCardAddedFirstTime && state.status.status == PaymentStatusType.SUCCESS) {
                // Shown only for a successful first-time card add, and in that case it replaces
                // the linking info panel.
                Image(
                    painter = painterResource(
                        id = when (LocalIsDark.current) {
                            // A true LocalIsDark chooses the dark illustration; any other value
                            // takes the light one.
                            true -> drawable.ic_banking_cards_congrats_dark_light
                            else -> drawable.ic_banking_cards_congrats_light
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = LocalSuperImages.current.spacing.illustrationTop)
                        .size(LocalSuperImages.current.sizes.illustration),
                )
            } else {
                // The info panel needs both linkingAction and info, and if either is null this
                // slot stays empty. A click dispatches linkingAction, not state.action. The
                // secondary slot likewise shows the receipts row only when infoAction is non-null,
                // passing the receipt count and an info flag.
                state.linkingAction?.let { linkingAction ->
                    state.info?.let {
                        PaymentStatusInfo(
                            configuration = it,
                            onClick = { actionDispatcher(linkingAction) },
                        )
                    }
                }
            }
        },
        secondaryContent = {
            state.infoAction?.let { infoAction ->
                ReceiptsRow(
                    type = state.cardProcessingType,
                    count = state.receipts.size,
                    showInfo = state.receipts.any { it.errorTitle != null },
                    onClick = { actionDispatcher(infoAction) },
                )
            }
        },
        tertiaryContent = state.railwaySubscriptions?.let {
            {
                // Reads the subscriptions again when the slot composes. A switch click asks the
                // view model to toggle that subscription.
                state.railwaySubscriptions?.let { subscriptions ->
                    CheckoutOptionsContent(
                        state = subscriptions,
                        toggle = { id -> actionDispatcher(PaymentStatusAction.ToggleSubscription(state.cardProcessingType, id)) },
                    )
                }
            }
        },
    )

    // The loading bar is added after ErrorState only while uiState is Loading, and every other
    // state adds nothing; the screen content above stays composed during loading.
    when (state.uiState) {
        is UiState.Loading -> LoadingBar()
        else -> Unit
    }
}
