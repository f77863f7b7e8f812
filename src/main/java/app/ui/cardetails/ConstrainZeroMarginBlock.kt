package app.ui.cardetails

class ConstrainZeroMarginBlock : (d3.e_2) -> Unit {
    override fun invoke(scope: d3.e_2) {
        val parent = scope.c
        // All four links use zero margin, unlike ConstrainBlock, which uses -1.5 and -1.
        gb.b_2.q(scope.d, parent.b, 0f, 6)
        gb.b_2.q(scope.f, parent.d, 0f, 6)
        androidx.appcompat.widget.p_2.R(scope.g, parent.e, 0f, 6)
        androidx.appcompat.widget.p_2.R(scope.e, parent.c, 0f, 6)
    }

    companion object {
        val Instance = ConstrainZeroMarginBlock()
    }
}
