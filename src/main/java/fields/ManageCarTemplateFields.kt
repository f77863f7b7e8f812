package fields

import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioField
import state.ManageCarTemplateState

/** The text of the form's input for [field] ("" when the form has no such input). */
fun ManageCarTemplateState.getFieldValue(field: ManageNorreVioField): String =
    inputs.firstOrNull { it.norreVioField == field }?.value?.text.orEmpty()
