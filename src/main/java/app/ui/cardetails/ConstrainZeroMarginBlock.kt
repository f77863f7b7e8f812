package app.ui.cardetails

class ConstrainZeroMarginBlock : (d3.e_2) -> Unit {
    override fun invoke(scope: d3.e_2) {
        val parent = scope.c
        // All four links use zero margin, unlike ConstrainBlock, which uses -1.5 and -1.
        gb.b_2.q(scope.d, parent.b, 0f, 6)
        gb.b_2.q(scope.f, parent.d, 0f, 6)
        scope.g.linkTo(parent.e)
        scope.e.linkTo(parent.c)
    }

    companion object {
        val Instance = ConstrainZeroMarginBlock()
    }
}
