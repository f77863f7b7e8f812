package app.home.layout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** The listing's toolbar: pinned to the parent's top. */
object ConstraintLayoutBuilder : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) { top.linkTo(parent.top) }
    }
}

/** The listing's chosen filters: right under [toolbar]. */
class AlternateConstraintBuilder(private val toolbar: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) { top.linkTo(toolbar.bottom) }
    }
}
