/*
 * Holds one immutable snapshot of the manage-template screen as a data class; every property has a
 * default, so a bare constructor call gives a starting state and changes are made through copy.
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
 * The defaults describe a fresh create flow: OK status, CREATE mode, no template, debt model or
 * group selected, blank texts, zero debt, proceeding disabled and no field flagged invalid.
 */
data class ManageTemplateScreenState(
    val state: UiState = UiState.OK,
    val mode: ManageTemplateModeType = ManageTemplateModeType.CREATE,
    val template: TemplateItemResponse? = null,
    val originalDebtModel: DebtModel? = null,
    val isMockedDataDisplayed: Boolean = false,
    val id: String = "",
    val title: String = "",
    val isValidToProceed: Boolean = false,
    val templateName: String = "",
    val selectedGroupId: String? = null,
    val selectedGroupName: String = "",
    val groups: List<EditGroupResponse> = emptyList(),
    val showAlertSnackBar: Boolean = false,
    val debtValue: BigDecimal = BigDecimal.ZERO,
    val errorMessage: String = "",
    val invalidField: ManageTemplateFieldType? = null,
)
