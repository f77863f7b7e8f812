/*
 * Links a composable's start, end and top to the parent's edges and leaves its size unset.
 */
package io

import androidx.constraintlayout.compose.ConstrainScope

val EdgeConstraints: (ConstrainScope) -> Unit = { scope: ConstrainScope ->
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    scope.top.linkTo(scope.parent.top)
}
