package app.lifecycle2

import androidx.appcompat.widget.p_2
import androidx.fragment.app.d1_2
import app.home.navigation.ConstrainScope
import app.home.navigation.ConstrainedReference
import app.home.navigation.ConstraintAnchors
import app.home.navigation.DimensionSpec
import app.home.navigation.FillToConstraints

class DividerConstraints(
    val reference: ConstrainedReference
) : (ConstrainScope) -> Unit {
    /**
     * Spans from reference's end to the parent's end and from the parent's top to bottom, all with
     * 0 margin. Unlike EndConstraints, no height is assigned; the scope goes to d1_2.d with
     * FillToConstraints.
     */
    override fun invoke(constrain: ConstrainScope) {
        p_2.R(
            constrain.start,
            reference.end,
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
        d1_2.d(
            constrain,
            DimensionSpec(FillToConstraints),
            FillToConstraints
        )
    }
}
