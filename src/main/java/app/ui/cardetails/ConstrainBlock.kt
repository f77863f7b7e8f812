package app.ui.cardetails

import androidx.compose.ui.unit.dp

class ConstrainBlock : (d3.e_2) -> Unit {
    override fun invoke(scope: d3.e_2) {
        val parent = scope.c
        // The first two links share this margin, while the third uses -1 instead.
        val margin = -1.5f
        gb.b_2.q(scope.d, parent.b, margin, 4)
        gb.b_2.q(scope.f, parent.d, margin, 4)
        scope.g.linkTo(parent.e, -1.dp)
        scope.e(d3.f0_2(d3.y_2.F))
    }

    companion object {
        /**
         * This holds no state, so one shared instance is reused.
         */
        val Instance = ConstrainBlock()
    }
}
