/*
 * Runs an options picker as a stack of option lists, where index 0 of state.options is the level
 * on screen. Navigation arguments are read once into a lazy config, which seeds the state flow.
 * Picking an option does one of three things: it opens a dialog or receipt (payments status launch
 * point), pushes the option's children as a new level, or toggles selectedOption. BackAction pops
 * a level. UpdateSelectedOptionsAction resolves the final selection, adds parents of selected
 * children, and dispatches ProceedAction. onAction returns null for actions it handles and hands
 * every other action back unchanged.
 */
package ge.tnet.superapp.core.ui.screens.optionsPicker.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import androidx.lifecycle.SavedStateHandle
import ge.tnet.superapp.core.data.model.OrderType
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.OptionsModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import optionpicker.OptionsPickerAction
import options.picker.OptionsPickerScreenArgs
import app.optionspicker.OptionsPickerScreenState
import app.navigation.args.InfoDialogScreenArgsHelper
import app.navigation.args.ReceiptScreenConstants
import app.navigation.args.ReceiptViewScreenRoute

class OptionsPickerScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
) : SuperViewModel(actionDispatcher) {
    /**
     * fieldId and title are URL-decoded and default to empty, and showBackButton defaults to
     * false. launchPoint and options have no default, so a missing value throws
     * NullPointerException. That happens during construction, because state reads this config at
     * initialisation.
     */
    private val getConfig by lazy {
        OptionsPickerScreenArgs(
            fieldId = savedStateHandle.get<String>("fieldId")?.let { it.decodeUrlArgument() } ?: "",
            launchPoint = savedStateHandle.get<OptionsPickerLaunchPointType>("launchPoint")
                ?: throw NullPointerException("parcel value not found"),
            title = savedStateHandle.get<String>("title")?.let { it.decodeUrlArgument() } ?: "",
            options = savedStateHandle.get<ArrayList<OptionsModel>>("options")
                ?: throw NullPointerException("parcel value not found"),
            showBackButton = savedStateHandle.get<Boolean>("showBackButton") ?: false,
        )
    }
    /**
     * The stack starts with the initial list as its only level. selectedOptions is seeded from the
     * first option's own selectedOptions. isEmpty needs both an empty list and the
     * MANAGE_TEMPLATES launch point: empty options under PAYMENTS_STATUS give isEmpty false.
     */
    val state = getConfig.run {
        MutableStateFlow(
            OptionsPickerScreenState(
                fieldId = fieldId,
                launchPoint = launchPoint,
                title = title,
                options = listOf(options),
                selectedOptions = if (options.isEmpty()) emptyList() else options.first().selectedOptions,
                showBackButton = showBackButton,
                isEmpty = options.isEmpty() && launchPoint == OptionsPickerLaunchPointType.MANAGE_TEMPLATES,
            )
        )
    }

    /**
     * Returns null when the action was consumed and the original action otherwise, so callers can
     * pass unhandled actions on.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is OptionsPickerAction.OptionSelectedAction -> {
                val option = action.option
                when (state.value.launchPoint) {
                    OptionsPickerLaunchPointType.PAYMENTS_STATUS -> {
                        // An option carrying an error opens an error info dialog with that error's
                        // title and description instead of the receipt.
                        if (option.error != null) {
                            actionDispatcher.dispatch(
                                NavigateAction(
                                    InfoDialogScreenArgsHelper.infoDialogScreenRoute(
                                        type = InfoDialogType.ERROR,
                                        title = option.error.title,
                                        description = option.error.description,
                                    )
                                )
                            )
                        } else {
                            // The option's value is the receipt's url and its text the viewer's
                            // title.
                            actionDispatcher.dispatch(
                                NavigateAction(
                                    ReceiptViewScreenRoute.buildRoute(
                                        mode = ReceiptScreenConstants.defaultMode,
                                        url = option.value,
                                        type = OrderType.FILE,
                                        id = "",
                                        toolbarTitle = option.text,
                                    )
                                )
                            )
                        }
                    }

                    else -> {
                        // Children are pushed on top of the stack and selectedOption is cleared.
                        // Example: a stack [[A, B]] where A has children [c1, c2] becomes [[c1,
                        // c2], [A, B]], so the screen now shows c1 and c2.
                        val children = option.children
                        if (!children.isNullOrEmpty()) {
                            state.update { currentState ->
                                currentState.copy(
                                    selectedOption = null,
                                    options = listOf(children) + currentState.options
                                )
                            }
                        } else {
                            // If currentState.selectedOption == option holds, the selection is cleared and
                            // the option's text is removed from selectedOptions. Otherwise the
                            // option becomes selectedOption and selectedOptions is left as is.
                            state.update { currentState ->
                                val newSelectedOption = if (currentState.selectedOption == option) null else option
                                // filterNot removes every entry equal to the option's text,
                                // duplicates included, but only when the same option is being
                                // deselected.
                                val newSelectedOptions =
                                    currentState.selectedOptions.filterNot { selectedOptionText ->
                                        currentState.selectedOption == option && selectedOptionText == option.text
                                    }
                                currentState.copy(
                                    selectedOption = newSelectedOption,
                                    selectedOptions = newSelectedOptions
                                )
                            }
                        }
                    }
                }
            }

            is OptionsPickerAction.BackAction -> {
                // drop(1) discards the level on screen and clears the selection. On a single-level
                // stack this leaves an empty options list.
                state.update { currentState ->
                    currentState.copy(selectedOption = null, options = currentState.options.drop(1))
                }
            }

            is OptionsPickerAction.UpdateSelectedOptionsAction -> {
                when (state.value.launchPoint) {
                    OptionsPickerLaunchPointType.PAYMENTS_STATUS -> {
                        // Under PAYMENTS_STATUS, confirming only closes the screen; no
                        // ProceedAction is dispatched.
                        actionDispatcher.dispatch(PopBackStackAction)
                    }

                    else -> {
                        run {
                            // A pending selectedOption replaces selectedOptions with just its
                            // text, discarding earlier entries.
                            state.value.selectedOption?.let { selectedOption ->
                                state.update {
                                    it.copy(
                                        selectedOptions = listOf(
                                            selectedOption.text
                                        )
                                    )
                                }
                            }

                            // newList holds the parent levels below the one on screen, which are
                            // the only levels searched for parents of a selected child.
                            val newList = state.value.options.drop(1)
                            val updateState: (List<String>) -> Unit = { entries ->
                                state.update { it.copy(selectedOptions = entries) }
                            }
                            // This snapshot is taken before the loop, so each updateState call
                            // starts from it. Example: selectedOptions ["c1"] and a parent level
                            // [P] where P has child c1 give ["P", "c1"]. If several parents match,
                            // each call overwrites the last, and only the last match's text is
                            // prepended.
                            val selectedOptions = state.value.selectedOptions

                            // A parent option gets selected as well when one of its children is selected
                            newList.forEach { item ->
                                item.forEach { option ->
                                    option.children?.forEach { child ->
                                        if (selectedOptions.contains(child.text))
                                            updateState(listOf(option.text) + selectedOptions)
                                    }
                                }
                            }
                        }

                        // For MANAGE_TEMPLATES, selectedOption is looked up again in the original
                        // top-level options by the first selected text. It becomes null when no
                        // top-level option has that text.
                        if (state.value.selectedOptions.isNotEmpty() && state.value.launchPoint == OptionsPickerLaunchPointType.MANAGE_TEMPLATES) {
                            state.update {
                                it.copy(selectedOption = getConfig.options.firstOrNull { option ->
                                    option.text == state.value.selectedOptions.first()
                                })
                            }
                        }

                        // toList hands the receiver a separate list instance rather than the one
                        // held in state.
                        actionDispatcher.dispatch(
                            OptionsPickerAction.ProceedAction(
                                fieldId = state.value.fieldId,
                                option = state.value.selectedOption,
                                launchPoint = state.value.launchPoint,
                                selectedOptions = state.value.selectedOptions.toList()
                            )
                        )
                    }
                }
            }

            else -> return action
        }
        // Reached only by the handled branches; the else branch has already returned the action.
        return null
    }
}
