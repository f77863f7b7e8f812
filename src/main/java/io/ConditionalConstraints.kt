/*
 * Links start and end to the parent and picks a bottom anchor from two flags. The bottom goes to
 * startTarget.top if useStart, else to endTarget.top if useEnd, else to the parent bottom. With
 * both flags true, endTarget is ignored.
 */
package io

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ConditionalConstraints(
    val useStart: Boolean,
    val startTarget: ConstrainedLayoutReference,
    val useEnd: Boolean,
    val endTarget: ConstrainedLayoutReference,
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(if (useStart) startTarget.top
            else if (useEnd) endTarget.top
            else scope.parent.bottom)
    }
}
