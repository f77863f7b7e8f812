/*
 * Places a composable below startTarget.bottom, fills its width and wraps its height.
 */
package io

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

class ConstraintBlock(
    val startTarget: ConstrainedLayoutReference,
    val useStartTarget: Boolean,
    val topTarget: ConstrainedLayoutReference,
    val useTopTarget: Boolean,
    val endTarget: ConstrainedLayoutReference,
    val useEndTarget: Boolean,
    val bottomTarget: ConstrainedLayoutReference,
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(startTarget.bottom)
        // The flags are checked in order. useStartTarget selects topTarget.top, useTopTarget
        // selects endTarget.top, useEndTarget selects bottomTarget.top, and with no flag set the
        // parent bottom is used. For example, only useEndTarget true gives bottomTarget.top.
        scope.bottom.linkTo(if (useStartTarget) topTarget.top
            else if (useTopTarget) endTarget.top
            else if (useEndTarget) bottomTarget.top
            else scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
