/*
 * Links a composable's start and end to the parent edges and its bottom to the parent bottom. Its
 * width fills the space between, and its height wraps its content.
 */
package io

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val BottomChainConstraints: (ConstrainScope) -> Unit = { scope: ConstrainScope ->
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    scope.bottom.linkTo(scope.parent.bottom)
    scope.width = Dimension.fillToConstraints
    scope.height = Dimension.wrapContent
}
