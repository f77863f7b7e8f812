/*
 * Loads one template for the manage-template screen and copies the result into the view model's
 * state. The current mode decides which identifier is sent to the repository. On success, the
 * state gets the loaded data, the debt value, the name and any group. On failure, the state holds
 * the error.
 */
package app.template.manage

import extensions.isMoneyInfoEnabled
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.update

internal suspend fun ManageTemplateScreenViewModel.getTemplateItemJob(
  templateId: Long,
) {
  // Only the three create modes send the state's id in this slot.
  val templateId =
    if (state.value.mode == ManageTemplateModeType.CREATE || state.value.mode == ManageTemplateModeType.CREATE_FROM_GROUPS_AND_TEMPLATES || state.value.mode == ManageTemplateModeType.CREATE_FROM_GROUP) state.value.id
    else null
  // Only the view and edit modes send the state's id in this slot. A mode in neither list leaves
  // both values null before orEmpty.
  val id =
    if (state.value.mode == ManageTemplateModeType.EDIT || state.value.mode == ManageTemplateModeType.VIEW || state.value.mode == ManageTemplateModeType.VIEW_FROM_GROUP || state.value.mode == ManageTemplateModeType.EDIT_FROM_GROUP || state.value.mode == ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES || state.value.mode == ManageTemplateModeType.EDIT_FROM_GROUPS_AND_TEMPLATES || state.value.mode == ManageTemplateModeType.VIEW_FROM_SEARCH || state.value.mode == ManageTemplateModeType.EDIT_FROM_SEARCH) state.value.id
    else null
  val response = templatesRepository.getItem(templateId.orEmpty(), id.orEmpty())
  response.onSuccess { data ->
    val isMockDataDisplayed = data.template?.additionalData.isMoneyInfoEnabled()
    // The debt is parsed only when the money-info flag is on. For example, "12.50" becomes 12.50,
    // while an unparseable string or a flag that is off gives zero.
    val debtValue = if (isMockDataDisplayed) {
      data.debt.debt.toBigDecimalOrNull() ?: BigDecimal.ZERO
    } else {
      BigDecimal.ZERO
    }
    // Create modes always start with an empty name. The other modes take the loaded title, or an
    // empty name when it is missing.
    val templateName = when (state.value.mode) {
      ManageTemplateModeType.CREATE, ManageTemplateModeType.CREATE_FROM_GROUP, ManageTemplateModeType.CREATE_FROM_GROUPS_AND_TEMPLATES -> ""
      else -> {
        data.template?.title.orEmpty()
      }
    }
    state.update {
      it.copy(
        state = UiState.OK,
        template = data,
        originalDebtModel = data.debt,
        isMockedDataDisplayed = isMockDataDisplayed,
        templateName = templateName,
        debtValue = debtValue,
      )
    }
    // This is a second update, applied only when the template has a group. Without a group, the
    // selected group fields keep their earlier values.
    data.template?.group?.let { group ->
      state.update {
        it.copy(
          selectedGroupId = group.id,
          selectedGroupName = group.title,
        )
      }
    }

  }
  // A failure replaces the screen state with an error that wraps the thrown cause.
  response.onFailure { error: Throwable ->
    state.update { it.copy(state = UiState.Error(error)) }
  }
}
