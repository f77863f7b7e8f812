/*
 * Immutable UI state for one group or template row: display data, the typed amount beside current
 * and original debt, nested template rows, and selection and expansion flags. The extension
 * functions read it to decide whether the row is enabled and whether its amount is out of range.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel

import get.tnet.superapp.features.groups.and.templates.api.models.TemplatesAdditionalData
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupModel

import java.math.BigDecimal

/**
 * additionalData defaults to null. Because the class is a data class, state changes produce
 * copies.
 */
data class MelsaRixStateModel(
    val id: String,
    val type: GroupAndTemplateType,
    val title: String,
    val hasCustomCover: Boolean,
    val backgroundColor: String?,
    val image: ImageModel?,
    val inputDebt: BigDecimal,
    val debt: DebtModel,
    val originalDebt: DebtModel,
    val templates: List<TemplatesListStateModel>,
    val abonentCode: String?,
    val group: GroupModel?,
    val isExpandable: Boolean,
    val closeExpandableWindow: Boolean,
    val state: NeutralCheckBoxState,
    val pending: Boolean,
    val isVehicle: Boolean,
    val additionalData: TemplatesAdditionalData? = null
)
