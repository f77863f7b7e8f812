/*
 * Defines a closed set of actions as subtypes of one sealed class, each passing a fixed string
 * identifier up to Action. Actions without input are singleton objects, while actions carrying
 * input are data classes, so two instances with equal fields compare equal.
 */
package melsarix

import app.ui.action2.Action
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel

/**
 * Being sealed, every subtype is declared here, so a when over a MelsaRixAction can be exhaustive
 * without an else branch.
 */
sealed class MelsaRixAction(actionId: String?) : Action(actionId) {
    object GetData : MelsaRixAction("GetData")
    object PullRefresh : MelsaRixAction("PullRefresh")
    object CreateGroup : MelsaRixAction("CreateGroup")
    object CreateTemplate : MelsaRixAction("CreateTemplate")
    data class ChangeItemState(
        val isChangeAllState: Boolean,
        val group: MelsaRixStateModel?,
        val templateId: String?,
        val type: GroupAndTemplateType,
        val currentState: NeutralCheckBoxState
    ) : MelsaRixAction("ChangeItemState") {
        /**
         * Single-item form that fixes isChangeAllState to false and forwards the other four
         * arguments unchanged to the primary constructor.
         */
        constructor(
            group: MelsaRixStateModel?,
            templateId: String?,
            type: GroupAndTemplateType,
            currentState: NeutralCheckBoxState
        ) : this(false, group, templateId, type, currentState)
    }

    object ChangeItemStateReset : MelsaRixAction("ChangeItemState")
    object UpdateMelsaRixData : MelsaRixAction("UpdateMelsaRixData")

    data class ExpandWindow(
        val isExpanded: Boolean,
        val groupId: String
    ) : MelsaRixAction("ExpandWindow")

    data class DebtInputChanged(
        val isChangeAllState: Boolean,
        val type: GroupAndTemplateType,
        val value: String,
        val itemId: String
    ) : MelsaRixAction("DebtInputChanged")

    data class DebtInputErrorClicked(
        val minPrice: Double?,
        val maxPrice: Double?
    ) : MelsaRixAction("DebtInputErrorClicked")

}
