/*
 * Sealed actions sharing the fixed id; ModeSelected carries the chosen UiModeTheme.
 */
package app.ui.mode

import app.ui.action2.Action
import appinfo.UiModeTheme

sealed class ModeSelectionAction : Action("ModeSelected") {
    data class ModeSelected(val mode: UiModeTheme) :
        ModeSelectionAction()
}
