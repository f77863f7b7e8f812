/*
 * Holds one immutable snapshot of the template management screen. A snapshot covers load status,
 * mode, the loaded template and its original debt, the typed name, the chosen group, the amount
 * and any error. Every property except mode has a default, so a screen can start from just a mode
 * and fill in the rest with copy().
 */
package app.templatescreen

import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.model.ManageTemplateFieldType
import get.tnet.superapp.features.groups.and.templates.api.models.groups.EditGroupResponse
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateItemResponse
import java.math.BigDecimal

/**
 * mode is the only required argument; a null selectedGroupId means no group is chosen yet.
 */
data class ManageTemplateScreenState(
    val state: UiState = UiState.OK,
    val mode: ManageTemplateModeType,
    val template: TemplateItemResponse? = null,
    val originalDebtModel: DebtModel? = null,
    val isMockedDataDisplayed: Boolean = false,
    val id: String = "",
    val title: String = "",
    val isValidToProceed: Boolean = false,
    val templateName: String = "",
    val selectedGroupId: String? = null,
    val selectedGroupName: String? = null,
    val groups: List<EditGroupResponse> = emptyList(),
    val showAlertSnackBar: Boolean = false,
    val debtValue: BigDecimal? = null,
    val errorMessage: String? = null,
    val fieldType: ManageTemplateFieldType? = null
)
