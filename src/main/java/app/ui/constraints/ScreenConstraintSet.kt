/*
 * Builds a ConstraintLayout constraint set for a Compose screen from the SuperSizes spacing
 * values. It creates references for seven layout ids and four guidelines inset from the screen
 * edges. Each reference is then handed to a constraint object, or placed directly, relative to
 * other references and guidelines. References and guidelines are all made first, so every
 * constrain call can name any of them.
 */
package app.ui.constraints

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

/**
 * Because it implements (ConstraintSetScope) -> Unit, an instance can be passed wherever such a
 * builder function is expected.
 */
class ScreenConstraintSet(private val params: SuperSizes) : (ConstraintSetScope) -> Unit {
    /**
     * Every reference is created from its SplashLayoutIds id before any constraint below names it.
     */
    override fun invoke(scope: ConstraintSetScope): Unit = with(scope) {
        val vin = createRefFor(SplashLayoutIds.VERSION_IDENTIFIER)
        val vti = createRefFor(SplashLayoutIds.TITLE_TEXT)
        val description = createRefFor(SplashLayoutIds.DESCRIPTION_TEXT)
        val btn = createRefFor(SplashLayoutIds.BUTTON)
        val otpContainer = createRefFor(SplashLayoutIds.BOX)
        val loginMethodsIcon = createRefFor(SplashLayoutIds.LOGIN_METHODS_ICON)
        val closeId = createRefFor(SplashLayoutIds.BUTTON_CLOSE)

        // The start and end guidelines sit spacing_32 in from the sides, and the top and bottom
        // ones sit spacing_24 in.
        val startGuideline = createGuidelineFromStart(params.spacing.spacing_32)
        val endGuideline = createGuidelineFromEnd(params.spacing.spacing_32)
        val bottomGuideline = createGuidelineFromBottom(params.spacing.spacing_24)
        val topGuideline = createGuidelineFromTop(params.spacing.spacing_24)

        // The version identifier is constrained against the close button, and the close button
        // against the top guideline.
        constrain(vin, ConstrainTopAnchor(closeId, params))
        constrain(closeId, ConstrainStartAnchor(topGuideline, params))
        constrain(vti, ConstrainTwoColumns(description, startGuideline, endGuideline, params))
        constrain(otpContainer, ConstrainTwoColumnsLayout(description, startGuideline, endGuideline, params))
        constrain(description, ConstrainTopWithBarrier(btn, startGuideline, endGuideline, params))
        constrain(btn, ConstrainBottomWithBarrier(loginMethodsIcon, startGuideline, endGuideline, params))
        // The icon is tied to both guidelines and the bottom guideline right here, not through a
        // separate constraint class.
        constrain(loginMethodsIcon) {
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
            bottom.linkTo(bottomGuideline)
            // fillToConstraints stretches the icon's width across the whole gap between the start
            // and end guidelines.
            width = Dimension.fillToConstraints
        }
    }
}
