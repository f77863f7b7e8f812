/*
 * Holds num pad button settings: the left type is required, left is enabled and bottom is disabled
 * by default.
 */
package app.numpad2

import ge.tnet.superapp.core.ui.components.inAppNumPad.state.LeftAdditionalButtonType

data class InAppNumPadState(
    val leftAdditionalButtonType: LeftAdditionalButtonType,
    val leftAdditionalButtonEnabled: Boolean = true,
    val bottomAdditionalButtonEnabled: Boolean = false,
)
