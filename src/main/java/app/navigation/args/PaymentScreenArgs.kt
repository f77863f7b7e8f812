/*
 * Groups the payment screen's arguments: the item id and type, a title, three template-creation
 * flags and a group id.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType

data class PaymentScreenArgs(
    val id: String,
    val itemType: PaymentsItemType,
    val title: String,
    val isCreateTemplate: Boolean,
    val isCreateTemplateFromMelsaRix: Boolean,
    val isCreateTemplateFromGroup: Boolean,
    val groupId: String
)
