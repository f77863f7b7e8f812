/*
 * Links a composable's start, end and bottom to the parent's edges and leaves its size unset.
 */
package io

import androidx.constraintlayout.compose.ConstrainScope

val BottomConstraints: (ConstrainScope) -> Unit = { scope: ConstrainScope ->
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    scope.bottom.linkTo(scope.parent.bottom)
}
