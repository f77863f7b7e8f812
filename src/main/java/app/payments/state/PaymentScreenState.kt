/*
 * Bundles the values of one payment screen into a single immutable value: UI state, item id and
 * type, title, service list and selection, amount, optional steps and two flags.
 */
package app.payments.state

import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse

/**
 * All fields are val, so changing one means building a new instance, for example with copy();
 * steps alone may be null, which is a different case from an empty list.
 */
data class PaymentScreenState(
    val state: UiState,
    val itemId: String,
    val itemType: PaymentsItemType,
    val title: String,
    val services: List<PaymentsItemsResponse>,
    val selectedServiceId: String,
    val selectedServiceTitle: String,
    val amount: String,
    val steps: List<ServiceInfoStateModel>?,
    val validToProceed: Boolean,
    val isCreateTemplate: Boolean,
    val groupId: String
)
