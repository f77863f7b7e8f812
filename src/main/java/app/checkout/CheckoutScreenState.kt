/*
 * Holds the whole checkout screen as one immutable value: load status, title, payment id, inputs
 * as a list of lists, products, details, info, departure items and payload, plus flags for mocked
 * data, payability and Google Pay.
 */
package app.checkout

import checkout3.CheckoutDetailsComponentStateModel
import checkout4.CheckoutInfoModel
import checkout5.CheckoutProductComponentStateModel
import zenrevel.ZenreVelItemStateModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputStateModel
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutDetailsPayLoadModel
import timer.TimerDuration

/**
 * Being a data class, it can be changed through its generated copy; the previous call parameters,
 * error destination, error message, document version and timer duration may be null.
 */
data class CheckoutScreenState(
    val uiState: UiState,
    val title: String,
    val paymentId: String,
    val inputs: List<List<CheckoutInputStateModel>>,
    val products: List<CheckoutProductComponentStateModel>,
    val details: List<CheckoutDetailsComponentStateModel>,
    val info: List<CheckoutInfoModel>,
    val departureItems: List<ZenreVelItemStateModel>,
    val payload: List<CheckoutDetailsPayLoadModel>,
    val isMockedDataDisplayed: Boolean,
    val canPay: Boolean,
    val isGooglePay: Boolean,
    val fullAmount: String,
    val previousAdditionalDataCallParams: CheckoutScreenAdditionalDataParams?,
    val errorStateDestination: ErrorStateDestination?,
    val errorMessage: String?,
    val documentVersion: Int?,
    val timeoutTimeStamp: Long,
    val timerDuration: TimerDuration?
)
