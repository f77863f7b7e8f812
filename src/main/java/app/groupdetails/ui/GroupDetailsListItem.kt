/*
 * Renders one template row of the group details list by reading items[index] and passing its
 * fields and callbacks to debtInputRow. The editable debt input is composed only while mocked data
 * is not displayed; otherwise the input slot draws nothing. Each callback turns a user action into
 * a GroupDetailsEvent or NavigateAction sent through the dispatcher, carrying the item's id.
 * Selecting toggles with the item's current isSelected value. Debt info opens
 * "PendingDialogScreen". The ellipsis builds a route from ManageTemplateArgDefaults with mode
 * VIEW_FROM_GROUP, the id and the title.
 */
package app.groupdetails.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.debt.ui.DebtInputAnimatedComponent
import app.debt.ui.debtInputRow
import app.files.CommonUtils
import app.groupdetails.GroupDetailsEvent
import groupdetails.GroupDetailsScreenState
import app.navigation.args.ManageTemplateArgDefaults
import app.navigation.args.buildRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.nodes.StringResources
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.isEnabled
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.isInputError

@Composable
fun LazyItemScope.GroupDetailsListItem(
    items: List<GroupDetailsStateModel>,
    state: GroupDetailsScreenState,
    focusRequester: FocusRequester,
    dispatcher: ActionDispatcher,
    focusManager: FocusManager,
    index: Int,
) {
    // items[index] throws IndexOutOfBoundsException for an index outside items, so the caller must
    // pass a valid position.
    val currentItem = items[index]
    // isDebtSelected comes from isEnabled(), while isSelected is the item's own flag; the two go
    // to separate parameters.
    val isDebtSelected = currentItem.isEnabled()
    val isSelected = currentItem.isSelected
    val image = currentItem.image
    val title = currentItem.title
    val abonentCode = currentItem.abonentCode
    // This value is captured for isHiddenInput; the input slot reads state.isMockedDataDisplayed
    // again when it runs.
    val isMockedDataDisplayed = state.isMockedDataDisplayed
    val pending = currentItem.pending

    // The select, focus and ellipsis callbacks clear the focus. Value edits, removal and debt
    // info only dispatch.
    debtInputRow(
        isDebtSelected = isDebtSelected,
        isSelected = isSelected,
        pendingStateLambda = null,
        image = image?.url,
        title = title,
        abonentCode = abonentCode,
        isHiddenInput = isMockedDataDisplayed,
        isPendingState = pending,
        inputState = {
            val isMockedDataDisplayed = state.isMockedDataDisplayed
            if (!isMockedDataDisplayed) {
                val inputDebt = CommonUtils.isMoneyInfoEnabled(currentItem.additionalData)
                // When money info is enabled, the field shows originalDebt.debt; otherwise it
                // shows inputDebt converted to a string.
                val currentValue = if (inputDebt) {
                    currentItem.originalDebt.debt
                } else {
                    currentItem.inputDebt.toString()
                }
                val inputText = currentItem.debt.displayText
                // inputRate is built from the item's debt and inputDebt, with null as the middle
                // argument.
                val inputRate = StringResources.inputRate(
                    currentItem.debt,
                    null,
                    currentItem.inputDebt
                )
                val isDebtEnabled = currentItem.debt.debt
                // This repeats the check used for currentValue, so the shown value and the
                // money-info flag always follow the same additionalData.
                val isMoneyInfoEnabled = CommonUtils.isMoneyInfoEnabled(currentItem.additionalData)
                val inputError = currentItem.isInputError()

                // The caller's focusRequester is attached to this input, so the caller can move
                // focus into the field.
                DebtInputAnimatedComponent(
                    modifier = Modifier.focusRequester(focusRequester),
                    inputValue = currentValue,
                    inputChangeAction = { newValue ->
                        dispatcher.dispatch(GroupDetailsEvent.DebtChanged(newValue, currentItem.id))
                    },
                    inputText = inputText,
                    inputRate = inputRate,
                    isHighlightEnabled = isDebtEnabled,
                    isMoneyInfoEnabled = isMoneyInfoEnabled,
                    inputError = inputError,
                    inputFocusRequested = {
                        val isDebt = currentItem.debt.isDebt
                        if (isDebt) {
                            // On focus, the value is re-sent as DebtChanged only for items whose
                            // debt isDebt. Focus is then force-cleared either way, and cleared without
                            // force when it is released.
                            val id = currentItem.id
                            // it is the value that the input passes to inputFocusRequested, sent
                            // with the item's id.
                            val event = GroupDetailsEvent.DebtChanged(it, id)
                            dispatcher.dispatch(event)
                        }
                        focusManager.clearFocus(true)
                    },
                    inputFocusReleased = {
                        focusManager.clearFocus(false)
                    },
                    btnRemoveAction = {
                        dispatcher.dispatch(GroupDetailsEvent.RemoveClicked(currentItem.id))
                    }
                )
            }
        },
        selectCard = {
            val id = currentItem.id
            val event = GroupDetailsEvent.ToggleSelection(id, currentItem.isSelected)
            dispatcher.dispatch(event)
            focusManager.clearFocus(true)
        },
        showDebtInfo = {
            dispatcher.dispatch(NavigateAction("PendingDialogScreen"))
        },
        verticalEllipsisCallback = {
            val args = ManageTemplateArgDefaults.defaults
            val mode = ManageTemplateModeType.VIEW_FROM_GROUP
            val id = currentItem.id
            val title = currentItem.title
            val route = args.buildRoute(mode, id, title)
            dispatcher.dispatch(NavigateAction(route))
            focusManager.clearFocus(true)
        }
    )
}
