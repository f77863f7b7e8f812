/*
 * Immutable snapshot of everything the payment status screen shows: load state, status, error,
 * actions, polling work, receipts and railway subscriptions. Because it is a data class, it
 * changes only through copy() into a new instance, and equality compares every property.
 */
package app.payment.screen

import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.get.status.PaymentReceiptModel
import ge.tnet.superapp.features.payment.presentation.paymentStatus.models.PaymentStatusStateModel
import app.ui.action2.Action
import payment.subscription.OngoingWork
import app.payment.status.PaymentStatusInfoComponentConfiguration
import payment.railway.RailwaySubscriptions

/**
 * errorOccurred, linkingAction, infoAction, info and railwaySubscriptions are nullable, while
 * action and secondaryAction are always present.
 */
data class PaymentStatusScreenState(
    val uiState: UiState,
    val status: PaymentStatusStateModel,
    val errorOccurred: Throwable?,
    val action: Action,
    val secondaryAction: Action,
    val linkingAction: Action?,
    val infoAction: Action?,
    val polling: OngoingWork,
    val cardProcessingType: CardProcessingType,
    val requestId: String,
    val noSecondaryAction: Boolean,
    val receipts: List<PaymentReceiptModel>,
    val info: PaymentStatusInfoComponentConfiguration?,
    val railwaySubscriptions: RailwaySubscriptions?,
    val blockUserInteractionDuringLoading: Boolean,
    val isCardAddedFirstTime: Boolean,
)
