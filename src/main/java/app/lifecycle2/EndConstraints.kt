package app.lifecycle2

import androidx.appcompat.widget.p_2
import app.home.navigation.ConstrainScope
import app.home.navigation.ConstrainedReference
import app.home.navigation.ConstraintAnchors
import app.home.navigation.DimensionSpec
import app.home.navigation.FillToConstraints

class EndConstraints(
    val reference: ConstrainedReference
) : (ConstrainScope) -> Unit {
    /**
     * Spans from reference's end to the parent's end and the full parent height, with 0 margins.
     * Width is left unset, unlike BottomConstraints.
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
        p_2.R(
            constrain.end,
            constrain.parent.end,
            0.0f,
            6
        )
        constrain.height = DimensionSpec(FillToConstraints)
    }
}
