/*
 * Pairs an optional string payload map with a refresh flag; CheckoutScreenState stores one as
 * previousAdditionalDataCallParams.
 */
package app.checkout

data class CheckoutScreenAdditionalDataParams(
    val payload: Map<String, String>?,
    val isRefresh: Boolean
)
