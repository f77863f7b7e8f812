/*
 * Builds a route to the options picker from the template screen state, dispatches it as a
 * navigation action, then clears focus. Each entry of state.groups becomes one GROUP-typed option:
 * its id comes from the group, and both value and text are the group's title. Icon and background
 * color are copied through safe calls, so each stays null when the group's image, url,
 * additionalData or color is missing. The picker opens with the MANAGE_TEMPLATES launch point and
 * the title passed to the constructor.
 */
package app.lorlenia

import app.templatescreen.ManageTemplateScreenState
import androidx.compose.ui.focus.FocusManager
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel
import ge.tnet.superapp.core.ui.models.OptionsType
import app.ui.action2.ActionDispatcher
import options.picker.OptionsPickerScreen
import app.ui.action2.NavigateAction

internal class GroupPickerAction(
    private val focusManager: FocusManager,
    private val messages: ActionDispatcher,
    private val state: ManageTemplateScreenState,
    private val title: String,
) : Function0<Unit> {
    override fun invoke() {
        // Every option carries the currently selected group.
        val selectedIds = listOf(state.selectedGroupName)
        messages.dispatch(
            NavigateAction(
                OptionsPickerScreen.buildRoute(
                    launchPoint = OptionsPickerLaunchPointType.MANAGE_TEMPLATES,
                    title = title,
                    options = ArrayList(
                        state.groups.map { model ->
                            OptionsModel(
                                id = model.id,
                                value = model.title,
                                text = model.title,
                                isDisabled = false,
                                isPrimary = false,
                                color = "",
                                children = ArrayList(),
                                type = OptionsType.GROUP,
                                icon = model.image?.url,
                                backgroundColor = model.additionalData?.backgroundColor,
                                selectedOptions = selectedIds,
                            )
                        },
                    ),
                ),
            ),
        )
        // Focus is cleared only after the dispatch call returns, so the navigation request is sent
        // first.
        focusManager.clearFocus(true)
    }
}
