package navigation

import app.ui.action2.NavigateAction

/** Opens the purchase and payment history screen (its showBottomBar argument keeps its default). */
@Suppress("FunctionName")
fun NavigateToPurchaseHistory(): NavigateAction = NavigateAction("PurchaseAndPaymentScreen")
