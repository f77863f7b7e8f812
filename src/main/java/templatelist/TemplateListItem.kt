/*
 * Renders one template row in a lazy list. The index picks a template model, and its fields fill a
 * debt input row. An info icon is added as a suffix when the template belongs to a group other
 * than the screen's, and tapping it navigates to a warning dialog route built from the template
 * and group titles. Setting a non-vehicle row either navigates to a removal dialog, for templates
 * in another group, or dispatches a selection action carrying the current selected flag.
 */
package templatelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.debt.ui.debtInputRow
import app.templates.state.TemplatesListScreenState
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import templates.TemplateAction

class TemplateListItem(
	private val templates: List<TemplatesListStateModel>,
	private val stateHolder: TemplatesListScreenState,
	private val dispatcher: ActionDispatcher
) {

	@Composable
	fun invoke(item: LazyItemScope, index: Int) {

		// index must lie within templates, or the list lookup throws.
		val model = templates[index]

		debtInputRow(
			hasUnpaidPayments = model.isSelected,
			nameText = null,
			logoUrl = model.image?.url,
			description = model.title,
			agreementCode = model.abonentCode,
			isMocked = stateHolder.isMockedDataDisplayed,
			showClose = model.isVehicle,
			suffix = {

				if (stateHolder.groupId != model.groupId && model.groupId != null) {
					Image(
						painter = painterResource(R.drawable.ic_info_small),
						contentDescription = null,
						modifier = Modifier.clickable(
							interactionSource = remember { MutableInteractionSource() },
							indication = null
						) {
							val screen = buildString {
								append("TemplateIsAnotherGroupWarningDialogScreen")
								append("?templateTitle=${model.title.encode()}")
								// A null group name is passed to encode as an empty string.
								append(",groupTitle=${(model.groupName ?: "").encode()}")
							}
							dispatcher(NavigateAction(screen))
						}
					)
				}
			},
			onSet = {
				if (model.isVehicle.not()) {
					if (model.isAnotherGroup) {
						dispatcher(
							NavigateAction("RemoveTemplateFromGroupDialogScreen?templateId=${model.id.encode()}")
						)
					} else {
						dispatcher(TemplateAction.SelectTemplateAction(model.id, model.isSelected))
					}
				}
			}
		)
	}
}
