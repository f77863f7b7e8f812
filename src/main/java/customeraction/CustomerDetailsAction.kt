package customeraction

import app.ui.action2.Action

/** The customer-details form's actions: load the groups, change one field of one customer, submit, show an alert. */
sealed class CustomerDetailsAction(actionId: String) : Action(actionId) {
    object Load : CustomerDetailsAction("CustomerDetailsLoad")

    data class UpdateField(val customerId: String, val payloadKey: String, val value: String) :
        CustomerDetailsAction("CustomerDetailsUpdateField")

    object Submit : CustomerDetailsAction("CustomerDetailsSubmit")

    /** An alert for the snack bar: a failed load or submit ([isError]), or a stored submit. */
    data class DisplayAlert(val title: String, val isError: Boolean) : CustomerDetailsAction("CustomerDetailsDisplayAlert")
}
