/*
 * Converts template list items between the API response and the screen's state model, in both
 * directions. Going to the state model, the current group id sets the selection flags. Going back,
 * the state-only fields (inputDebt, originalDebt, state, the flags) are dropped.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model

import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState

import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplatesListResponse

import java.math.BigDecimal

/**
 * A null group id or name becomes an empty string, so an ungrouped template still gets a
 * GroupModel.
 */
fun TemplatesListStateModel.toTemplatesListResponse() = TemplatesListResponse(
    id = this.id,
    type = this.type,
    group = GroupModel(
        id = this.groupId ?: "",
        title = this.groupName ?: "",
    ),
    title = this.title,
    abonentCode = this.abonentCode,
    additionalData = this.additionalData,
    image = this.image,
    debt = this.debt,
    isVehicle = this.isVehicle
)

/**
 * With groupId "a": a template in group "a" is selected, one in "b" gets isAnotherGroup, and an
 * ungrouped one gets neither. inputDebt starts at zero.
 */
fun TemplatesListResponse.toUiModel(groupId: String) =
    TemplatesListStateModel(
        id = this.id,
        type = this.type,
        groupId = this.group?.id,
        groupName = this.group?.title,
        title = this.title,
        abonentCode = this.abonentCode,
        additionalData = this.additionalData,
        image = this.image,
        inputDebt = BigDecimal.ZERO,
        debt = this.debt,
        originalDebt = this.debt,
        isSelected = groupId == this.group?.id,
        isAnotherGroup = groupId != this.group?.id && this.group?.id != null,
        state = NeutralCheckBoxState.UNCHECKED,
        isVehicle = this.isVehicle
    )
