package app.lifecycle2

import androidx.appcompat.widget.p_2
import app.home.navigation.ConstrainScope
import app.home.navigation.ConstrainedReference
import app.home.navigation.ConstraintAnchors
import app.home.navigation.DimensionSpec
import app.home.navigation.FillToConstraints
import app.home.navigation.WrapContent

class BottomConstraints(
    val reference: ConstrainedReference
) : (ConstrainScope) -> Unit {
    /**
     * Starts at reference's end and spans the parent's top to bottom, all with 0 margin. Width
     * fills the remaining constraints and height wraps content.
     */
    override fun invoke(constrain: ConstrainScope) {
        val itemAnchor = reference.end
        p_2.R(
            constrain.start,
            itemAnchor,
            0.0f,
            6
        )
        ConstraintAnchors.linkTo(
            constrain.top,
            constrain.parent.top,
            0.0f,
            6
        )
        ConstraintAnchors.linkTo(
            constrain.bottom,
            constrain.parent.bottom,
            0.0f,
            6
        )
        constrain.width = DimensionSpec(FillToConstraints)
        constrain.height = DimensionSpec(WrapContent)
    }
}
