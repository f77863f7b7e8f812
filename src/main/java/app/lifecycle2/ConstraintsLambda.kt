package app.lifecycle2

import androidx.appcompat.widget.p_2
import app.home.navigation.ConstrainScope
import app.home.navigation.ConstraintAnchors
import app.home.navigation.DimensionSpec
import app.home.navigation.FillToConstraints
import app.home.navigation.WrapContent

object ConstraintsLambda : (ConstrainScope) -> Unit {
    /**
     * Start and top are linked to the parent's start and top, and bottom to its bottom, all with 0
     * margin. Width fills the constraints and height wraps content.
     */
    override fun invoke(constrain: ConstrainScope) {
        p_2.R(
            constrain.start,
            constrain.parent.start,
            0.0f,
            6
        )
        ConstraintAnchors.linkTo(constrain.top, constrain.parent.top, 0.0f, 6)
        ConstraintAnchors.linkTo(constrain.bottom, constrain.parent.bottom, 0.0f, 6)
        constrain.width = DimensionSpec(FillToConstraints)
        constrain.height = DimensionSpec(WrapContent)
    }
}
