/*
 * Fills a lazy list with the template screen's rows in a fixed order: the template item first,
 * then a section chosen by mode, then the template info item. In any of the four view modes, the
 * middle section is one row from TemplateComposables. Every other mode gets a title field row
 * followed by a group selection row.
 */
package app.lorlenia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import app.templatescreen.ManageTemplateScreenState
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType

internal class LorleNiaContent(
    private val state: ManageTemplateScreenState,
    private val messages: ActionDispatcher,
    private val groupName: String,
    private val pickerTitle: String,
    private val focusManager: FocusManager,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            TemplateItemContent(state, messages).invoke()
        }
        // Title field and group selection are only shown outside the view modes.
        when (state.mode) {
            ManageTemplateModeType.VIEW,
            ManageTemplateModeType.VIEW_FROM_GROUP,
            ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES,
            ManageTemplateModeType.VIEW_FROM_SEARCH,
                -> scope.item {
                TemplateComposables.paymentsScreenLambda()
            }

            else -> {
                scope.item {
                    TitledFieldContent(state, messages, groupName).invoke()
                }
                scope.item {
                    // pickerTitle fills SelectGroupItem's groupName parameter, which
                    // SelectGroupItem passes on as the picker's title.
                    SelectGroupItem(focusManager, messages, state, pickerTitle).invoke(this)
                }
            }
        }
        scope.item {
            TemplateInfoItem(state).invoke(this)
        }
    }
}
