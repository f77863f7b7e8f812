/*
 * Holds the display state of one merchants-search result. It combines identifying data, optional
 * presentation details such as image, badge, debt and description, and nested template, group-edit
 * and category configuration.
 */
package ge.tnet.superapp.features.payments.presentation.merchants.models

import app.category.CategoryItemConfiguration
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionItemBadgeModel
import ge.tnet.superapp.features.payments.models.merchants.SearchGroupModel
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsAdditionalDataModel
import templates2.TemplatesAndGroupsContentStateModel

/**
 * Only id, title, showDebt and itemState are non-nullable. Every other field may be null, so an
 * item can omit it.
 */
data class SearchItemStateModel(
    val id: String,
    val type: GroupsType?,
    val title: String,
    val isTemplateable: Boolean?,
    val image: ImageModel?,
    val additionalData: PaymentsAdditionalDataModel?,
    val debt: DebtModel?,
    val showDebt: Boolean,
    val isVehicle: Boolean?,
    val description: String?,
    val abonentCode: String?,
    val group: SearchGroupModel?,
    val badge: DashboardSectionItemBadgeModel?,
    val itemState: TemplatesAndGroupsContentStateModel,
    val editGroupState: EditGroupModel?,
    val categoryItem: CategoryItemConfiguration?
)
