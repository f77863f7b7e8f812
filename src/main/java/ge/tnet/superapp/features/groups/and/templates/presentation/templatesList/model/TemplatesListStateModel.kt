/*
 * Immutable state of one templates list row, built by toUiModel and turned back into the API model
 * by toTemplatesListResponse.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState

import get.tnet.superapp.features.groups.and.templates.api.models.TemplatesAdditionalData

import java.math.BigDecimal

/**
 * debt and originalDebt both start as the server debt. inputDebt holds the typed amount, which is
 * checked against the limits in additionalData.
 */
data class TemplatesListStateModel(
    val id: String,
    val type: GroupAndTemplateType,
    val groupId: String?,
    val groupName: String?,
    val title: String,
    val abonentCode: String?,
    val additionalData: TemplatesAdditionalData?,
    val image: ImageModel?,
    val inputDebt: BigDecimal,
    val debt: DebtModel,
    val originalDebt: DebtModel,
    val isSelected: Boolean,
    val isAnotherGroup: Boolean,
    val state: NeutralCheckBoxState,
    val isVehicle: Boolean
)
