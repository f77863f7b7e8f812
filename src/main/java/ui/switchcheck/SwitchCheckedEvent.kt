/*
 * Action sent when a switch toggles, carrying its new checked state and the easy-access security
 * type it belongs to.
 */
package ui.switchcheck

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType

sealed class SwitchCheckedEvent : Action("SwitchChecked") {
  data class SwitchChecked(
    val checked:Boolean,
    val easyAccessSecurityType: EasyAccessSecurityType,
  ): SwitchCheckedEvent()
}
