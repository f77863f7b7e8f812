package trainInfo.constraints

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * ძირითადი constraint set, რომელიც განსაზღვრავს ყველა elements-ის პოზიციას
 */
val TrainInfoConstraintSet: ConstraintSetScope.() -> Unit = {
    val toolbarRef = createRefFor(TrainInfoLayoutId.TOOLBAR_CONTENT)
    val mainContentRef = createRefFor(TrainInfoLayoutId.MAIN_CONTENT)
    val bottomRef = createRefFor(TrainInfoLayoutId.BOTTOM_CONTENT)
    constrain(toolbarRef, ToolbarConstraints)
    constrain(mainContentRef, MainContentConstraints(toolbarRef, bottomRef))
    constrain(bottomRef, BottomContentConstraints)
}
