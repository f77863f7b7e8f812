/*
 * Holds one checkout input row's display state, including its value, icon, error flags and enabled
 * state.
 */
package checkout.screen

data class CheckoutScreenInputItemModel(
    val type: CheckoutScreenInputType?, val title: String, val value: String?,
    val icon: String?, val criticalError: String?,
    val errorEnforced: Boolean, val isMissingKeys: Boolean, val enabled: Boolean
)
