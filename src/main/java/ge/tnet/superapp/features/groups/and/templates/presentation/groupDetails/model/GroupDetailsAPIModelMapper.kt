/*
 * Converts template data in both directions between the API response type and the group details
 * row state. Both conversions into GroupDetailsStateModel start a row unselected, with a zero
 * input debt and originalDebt equal to the incoming debt. They set pending whenever additionalData
 * carries any pending value. The reverse mapping keeps only the fields TemplatesListResponse
 * needs, so a round trip loses the group, the selection and the input debt.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model

import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplatesListResponse
import java.math.BigDecimal

fun TemplatesListStateModel.toGroupDetailsStateModel(): GroupDetailsStateModel {
    return GroupDetailsStateModel(
        id = this.id,
        groupId = this.groupId,
        groupName = this.groupName,
        title = this.title,
        abonentCode = this.abonentCode,
        debt = this.debt,
        image = this.image,
        isSelected = false,
        inputDebt = BigDecimal.ZERO,
        originalDebt = this.debt,
        pending = this.additionalData?.pending != null,
        additionalData = this.additionalData
    )
}

/**
 * Each row becomes a TEMPLATE with no group and isVehicle false, whatever groupId or groupName it
 * held.
 */
fun List<GroupDetailsStateModel>.toTemplatesListModel(): List<TemplatesListResponse> {
    return map {
        TemplatesListResponse(
            id = it.id,
            type = GroupAndTemplateType.TEMPLATE,
            title = it.title,
            abonentCode = it.abonentCode,
            group = null,
            additionalData = it.additionalData,
            debt = it.debt,
            image = it.image,
            isVehicle = false
        )
    }
}

/**
 * Group id and name come from the nested group and are both null when the template has no group.
 */
fun TemplatesListResponse.toGroupDetailsStateModel(): GroupDetailsStateModel {
    return GroupDetailsStateModel(
        id = this.id,
        groupId = this.group?.id,
        groupName = this.group?.title,
        title = this.title,
        abonentCode = this.abonentCode,
        debt = this.debt,
        image = this.image,
        isSelected = false,
        inputDebt = BigDecimal.ZERO,
        originalDebt = this.debt,
        pending = this.additionalData?.pending != null,
        additionalData = this.additionalData
    )
}
