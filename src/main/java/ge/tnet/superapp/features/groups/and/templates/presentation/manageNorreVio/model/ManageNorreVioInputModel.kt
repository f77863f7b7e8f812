package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model

import ge.tnet.superapp.core.ui.models.InputState

/**
 * One input's display state. manageNorreVioInputModel builds one per ManageNorreVioField
 * entry.
 */
data class ManageNorreVioInputModel(
    val labelStringResId: Int,
    val value: InputState.Text,
    val norreVioField: ManageNorreVioField,
    val isEnabled: Boolean,
    val isValid:Boolean,
    val showTrailingIcon: Boolean,
)
