/*
 * Builds the ConstraintSet for a passcode screen: called with a ConstraintSetScope, it creates
 * references for seven layout ids from TestTags and passes each one to its own constraint object.
 * Some of these objects also take another reference (numPad, passcodeDisplay or passcodeState),
 * and some take navigator.
 */
package app.passcode.ui

import androidx.constraintlayout.compose.ConstraintSetScope
import app.theme.sizes.SuperSizes
import app.passcode.ui.TestTags as PasscodeLayoutId

class ConstraintSetInitializer(
    private val navigator: SuperSizes,
) : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        with(constraintSetScope) {
            // createRefsFor returns references in the same order as its arguments, so the names
            // being destructured must stay in step with the id list. Reordering only one side
            // silently swaps which composable gets which constraints.
            val (
                logo,
                logout,
                passcodeState,
                passcodeDisplay,
                error,
                numPad,
                secondaryAction,
            ) = createRefsFor(
                PasscodeLayoutId.HEADER,
                PasscodeLayoutId.LOGOUT,
                PasscodeLayoutId.PASSCODE_STATE,
                PasscodeLayoutId.PASSCODE_DISPLAY,
                PasscodeLayoutId.ERROR,
                PasscodeLayoutId.NUM_PAD,
                PasscodeLayoutId.SECONDARY_ACTION,
            )
            constrain(ref = logout, SpacingConstraints(navigator))
            constrain(ref = logo, CenterConstraints())
            constrain(ref = numPad, FixedWidthConstraints())
            // From here on, each element is placed relative to a reference declared above:
            // secondaryAction and passcodeDisplay use numPad, passcodeState uses passcodeDisplay,
            // and error uses both passcodeState and numPad.
            constrain(ref = secondaryAction, TopToStartConstraints(numPad, navigator))
            constrain(
                ref = passcodeDisplay,
                Width136Constraints(numPad)
            )
            constrain(
                ref = passcodeState,
                EndConstraints(passcodeDisplay, navigator)
            )
            constrain(
                ref = error,
                ChainConstraints(passcodeState, navigator, numPad),
            )
        }
    }
}
