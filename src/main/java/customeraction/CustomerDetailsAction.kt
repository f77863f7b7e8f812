package customeraction

import app.ui.action2.Action

/** The customer-details form's actions: load the groups, change one field of one customer, submit, show an alert. */
sealed class CustomerDetailsAction(actionId: String) : Action(actionId) {
    object Load : CustomerDetailsAction("CustomerDetailsLoad")

    data class UpdateField(val customerId: String, val payloadKey: String, val value: String) :
        CustomerDetailsAction("CustomerDetailsUpdateField")

    object Submit : CustomerDetailsAction("CustomerDetailsSubmit")

    /** A failed load or submit's message, for the snack bar. */
    data class DisplayAlert(val title: String) : CustomerDetailsAction("CustomerDetailsDisplayAlert")
}
