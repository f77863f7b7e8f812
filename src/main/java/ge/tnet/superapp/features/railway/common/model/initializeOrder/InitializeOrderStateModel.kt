/*
 * Pairs the order data with how it proceeds: web view or direct.
 */
package ge.tnet.superapp.features.railway.common.model.initializeOrder

data class InitializeOrderStateModel(
    val type: InitializeOrderType,
    val data: InitializeOrderDataStateModel,
)
