package paymentsummary

import app.navigation.encodeUrlArgument
import app.payment.state.PaymentSummaryScreenState
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import gson.bundle.GsonBundle

/**
 * Opens the address picker for the checkout, with the state's address selected; the pick comes
 * back to the view model as an AddressSelected action.
 */
internal class AddressSelectClickHandler(
    private val eventSink: ActionDispatcher,
    private val state: PaymentSummaryScreenState
) : () -> Unit {
    override fun invoke() {
        val launchPoint = GsonBundle.gson.toJson(AddressesLaunchPointType.CHECKOUT)
        eventSink.dispatch(
            NavigateAction("AddressesPickerScreen?launchPoint=${launchPoint.encodeUrlArgument()},selectedAddressId=${state.addressId.encodeUrlArgument()}")
        )
    }
}
