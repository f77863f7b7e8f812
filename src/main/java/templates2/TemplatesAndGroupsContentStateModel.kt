/*
 * Immutable value for one templates-and-groups entry. Only the title is required; the type, image,
 * additional payment data, debt and abonentCode may be null.
 */
package templates2

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsAdditionalDataModel

data class TemplatesAndGroupsContentStateModel(
    val type: GroupsType?,
    val title: String,
    val image: ImageModel?,
    val additionalData: PaymentsAdditionalDataModel?,
    val debt: DebtModel?,
    val abonentCode: String?,
)
