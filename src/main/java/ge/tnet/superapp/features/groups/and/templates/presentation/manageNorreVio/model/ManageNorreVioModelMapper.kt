/*
 * Builds display models for the four template inputs from stored values and a screen mode, and
 * checks one model's text against its entry's limits. manageNorreVioInputModel maps each entry
 * once, turns nulls into empty text and sets the enabled, valid and icon flags from the mode.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model

import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.core.ui.models.InputState

/**
 * Empty text passes for optional entries before the limit is checked; otherwise the length must
 * not exceed maxCharLimit, so a 20-character vehicle number passes and 21 characters fail.
 */
fun ManageNorreVioInputModel.isInputsValid(): Boolean {
    val valid = this.value.text.length <= this.norreVioField.maxCharLimit
    if (this.norreVioField.isOptional) {
        if (this.value.text.isEmpty()) return true
    }
    return valid
}

fun manageNorreVioInputModel(
    vehicleNumber: String?,
    passportNumber: String?,
    personalNumber: String?,
    name: String?,
    mode: ModeType,
): List<ManageNorreVioInputModel> {
    return ManageNorreVioField.entries.map { field ->
        val isEditMode =
            mode == ModeType.EDIT || mode == ModeType.EDIT_FROM_GROUPS_AND_TEMPLATES || mode == ModeType.EDIT_FROM_SEARCH
        val enabled = if (isEditMode) {
            when (field) {
                // Null or empty gives true, so in edit mode a personal number stays editable only
                // while none is stored.
                ManageNorreVioField.PERSONAL_NUMBER -> personalNumber?.isNullOrEmpty() ?: true
                ManageNorreVioField.VEHICLE_NUMBER -> false
                ManageNorreVioField.PASSPORT_NUMBER -> false
                ManageNorreVioField.TITLE -> true
            }

        } else {
            true
        }

        ManageNorreVioInputModel(
            labelStringResId = field.labelStringResId,
            value = InputState.Text(
                when (field) {
                    ManageNorreVioField.PERSONAL_NUMBER -> personalNumber ?: ""
                    ManageNorreVioField.VEHICLE_NUMBER  -> vehicleNumber ?: ""
                    ManageNorreVioField.PASSPORT_NUMBER -> passportNumber ?: ""
                    ManageNorreVioField.TITLE           -> name?:""
                }
            ),
            norreVioField = field,
            isEnabled = enabled,
            isValid = if(isEditMode) when (field) {
                // In edit modes, valid only means a value was supplied: an empty string counts as
                // valid, null does not.
                ManageNorreVioField.PERSONAL_NUMBER -> personalNumber != null
                ManageNorreVioField.VEHICLE_NUMBER -> vehicleNumber != null
                ManageNorreVioField.PASSPORT_NUMBER -> passportNumber != null
                ManageNorreVioField.TITLE -> name != null
            } else true,
            showTrailingIcon = enabled && field != ManageNorreVioField.TITLE && field != ManageNorreVioField.PERSONAL_NUMBER
        )
    }
}
