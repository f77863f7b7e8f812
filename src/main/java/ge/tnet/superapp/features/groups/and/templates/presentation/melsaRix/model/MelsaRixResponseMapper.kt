/*
 * Converts payment group and template responses into MelsaRixStateModel and
 * TemplatesListStateModel state, and edits that state by adding or removing templates. Responses
 * become state through the toMelsaRixStateModel overloads, and group responses convert their
 * nested templates with toTemplateStateModel. Each function returns a newly built model, so
 * callers replace the old one rather than mutating it. Conversions start entries unchecked with a
 * zero input amount, except a group with debt, whose input is prefilled from the debt text. Every
 * builder sets originalDebt from debt.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model

import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import get.tnet.superapp.features.groups.and.templates.api.models.MelsaRixResponse
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplatesListResponse
import java.math.BigDecimal

// True when at least one entry is not a vehicle template.
fun List<MelsaRixResponse>.findIfDataContainsOnlyCarTemplates(): Boolean {
    // Example: a vehicle template and a group map to [true, false], one true survives the filter,
    // and 1 != 2 gives true; an empty list gives 0 == 0, so false.
    return map {
        when (it) {
            is MelsaRixResponse.GroupContentModel -> false
            is MelsaRixResponse.TemplateContentModel -> {
                it.isVehicle
            }
        }
    }.filter { it }.size != this.size
}

fun MelsaRixStateModel.removeGroupTemplateFromMelsaRixStateModel(templateId: String): MelsaRixStateModel {
    val newTemplatesList = templates.toMutableList()
    // Matches by id and removes the first equal element; if no template has that id, the copied
    // list stays unchanged.
    val templateToRemove = templates.find { it.id == templateId }
    templateToRemove?.let {
        newTemplatesList.remove(it)
    }
    // originalDebt is reset to the current debt, and type is forced to GROUP.
    return MelsaRixStateModel(
        id = id,
        type = GroupAndTemplateType.GROUP,
        title = title,
        hasCustomCover = hasCustomCover,
        backgroundColor = backgroundColor,
        image = image,
        inputDebt = inputDebt,
        debt = debt,
        originalDebt = debt,
        templates = newTemplatesList,
        abonentCode = abonentCode,
        group = group,
        isExpandable = isExpandable,
        closeExpandableWindow = closeExpandableWindow,
        state = state,
        pending = pending,
        isVehicle = isVehicle
    )
}

/**
 * Builds a standalone template entry with no nested templates that cannot expand, and pending is
 * true whenever additionalData carries any non-null pending value.
 */
fun TemplatesListResponse.toMelsaRixStateModel(): MelsaRixStateModel {
    return MelsaRixStateModel(
        id = id,
        type = GroupAndTemplateType.TEMPLATE,
        title = title,
        hasCustomCover = false,
        backgroundColor = null,
        image = image,
        inputDebt = BigDecimal.ZERO,
        debt = debt,
        originalDebt = debt,
        templates = listOf(),
        abonentCode = abonentCode,
        group = group,
        isExpandable = false,
        closeExpandableWindow = false,
        state = NeutralCheckBoxState.UNCHECKED,
        pending = additionalData?.pending != null,
        isVehicle = isVehicle,
        additionalData = additionalData
    )
}

/**
 * Every template becomes unselected, unchecked and not marked as another group, with groupId and
 * groupName null when the template has no group.
 */
fun List<TemplatesListResponse>.toTemplateStateModel(): List<TemplatesListStateModel> {
    return map {
        TemplatesListStateModel(
            id = it.id,
            type = it.type,
            groupId = it.group?.id,
            groupName = it.group?.title,
            title = it.title,
            abonentCode = it.abonentCode,
            additionalData = it.additionalData,
            inputDebt = BigDecimal.ZERO,
            originalDebt = it.debt,
            debt = it.debt,
            image = it.image,
            isSelected = false,
            isAnotherGroup = false,
            state = NeutralCheckBoxState.UNCHECKED,
            isVehicle = it.isVehicle
        )
    }
}

fun MelsaRixResponse.toMelsaRixStateModel(): MelsaRixStateModel {
    // Only one of these casts is non-null, as the exhaustive when above shows the two subtypes, so
    // fields specific to the other subtype fall back to null, false or an empty list.
    val group = this as? MelsaRixResponse.GroupContentModel
    val template = this as? MelsaRixResponse.TemplateContentModel
    return MelsaRixStateModel(
        id = id,
        type = dataType,
        title = title,
        hasCustomCover = group?.additionalDataModel?.hasCustomCover ?: false,
        backgroundColor = group?.additionalDataModel?.backgroundColor,
        image = image,
        inputDebt = if (group != null && debt.isDebt) BigDecimal(debt.displayText) else BigDecimal.ZERO,
        debt = debt,
        originalDebt = debt,
        templates = group?.templates?.toTemplateStateModel() ?: listOf(),
        abonentCode = template?.abonentCode,
        group = template?.group,
        isExpandable = group?.templates?.isNotEmpty() == true,
        closeExpandableWindow = false,
        state = NeutralCheckBoxState.UNCHECKED,
        pending = template?.additionalData?.pending != null,
        isVehicle = template?.isVehicle == true,
        additionalData = template?.additionalData
    )
}

/**
 * Rebuilds a group from edit data around the given templates, creating debt and originalDebt as
 * two DebtModel instances from the same three fields.
 */
fun EditGroupModel.toMelsaRixStateModel(templates: List<TemplatesListStateModel>): MelsaRixStateModel {
    return MelsaRixStateModel(
        id = id,
        type = GroupAndTemplateType.GROUP,
        title = title,
        hasCustomCover = hasCustomCover ?: false,
        backgroundColor = this.backgroundColor,
        image = image,
        inputDebt = BigDecimal.ZERO,
        debt = DebtModel(isDebt, displayText, debt),
        originalDebt = DebtModel(isDebt, displayText, debt),
        templates = templates,
        abonentCode = null,
        group = null,
        isExpandable = templates.isNotEmpty(),
        closeExpandableWindow = false,
        state = NeutralCheckBoxState.UNCHECKED,
        pending = false,
        isVehicle = false,
        additionalData = null
    )
}

/**
 * Appends one template to this group, keeping its input amount while resetting the checkbox state
 * and setting originalDebt to the current debt.
 */
fun MelsaRixStateModel.toMelsaRixStateModel(template: TemplatesListResponse): MelsaRixStateModel {
    val templatesList = this.templates.toMutableList()
    // toTemplateStateModel returns one model per input, so single() on the one-element list cannot
    // fail.
    templatesList.add(listOf(template).toTemplateStateModel().single())
    return MelsaRixStateModel(
        id = this.id,
        type = GroupAndTemplateType.GROUP,
        title = this.title,
        hasCustomCover = this.hasCustomCover,
        backgroundColor = this.backgroundColor,
        image = this.image,
        inputDebt = this.inputDebt,
        debt = this.debt,
        originalDebt = this.debt,
        templates = templatesList,
        abonentCode = this.abonentCode,
        group = this.group,
        isExpandable = this.isExpandable,
        closeExpandableWindow = this.closeExpandableWindow,
        state = NeutralCheckBoxState.UNCHECKED,
        additionalData = this.additionalData,
        isVehicle = this.isVehicle,
        pending = this.pending
    )
}
