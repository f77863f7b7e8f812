package app.passcode.ui

import androidx.constraintlayout.compose.ConstraintSetScope
import app.theme.sizes.SuperSizes

/**
 * Implements the function type (ConstraintSetScope) -> Unit, so an instance can be passed wherever
 * a constraint-set lambda is expected.
 */
class ConstraintSetInitializer(
    private val navigator: SuperSizes,
) : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        with(constraintSetScope) {
            // Names are bound by position, so this list must stay in the same order as the
            // createRefsFor arguments, or refs get swapped.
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
            constrain(ref = logout, createSpacingConstraints(navigator))
            constrain(ref = logo, createCenterConstraints())
            constrain(ref = numPad, createDefaultOtpStepViewConstraints())
            constrain(ref = secondaryAction, createTopToStartConstraints(numPad, navigator))
            // The display takes its width rule from numPad.
            constrain(
                ref = passcodeDisplay,
                createWidthConstraints(numPad)
            )
            constrain(
                ref = passcodeState,
                createEndConstraints(passcodeDisplay, navigator)
            )
            // The error ref sits between passcodeState and numPad, so both must keep their
            // constraints.
            constrain(
                ref = error,
                createChainConstraints(passcodeState, numPad, navigator),
            )
        }
    }
}
