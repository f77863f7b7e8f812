package app.ui.action2

// singleTop and singleInstance are only encoded in the action id.
class NavigateAction(
    val destination: String,
    val inclusive: Boolean = false,
    singleTop: Boolean = false,
    singleInstance: Boolean = false,
    val popUpToRoute: String? = null,
    val restoreState: Boolean = false
) : Action("NavigateAction:$destination;singleTop:$singleTop;singleInstance:$singleInstance")
