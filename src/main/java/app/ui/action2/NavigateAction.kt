package app.ui.action2

// singleTop and singleInstance are only encoded in the action id.
class NavigateAction(
    val destination: String,
    val inclusive: Boolean = false,
    singleTop: Boolean = false,
    singleInstance: Boolean = false,
    val popUpToRoute: String? = null,
    val restoreState: Boolean = false,
    /** Popping up to the target saves the popped entries' state, so they can be restored later. */
    val saveBackStack: Boolean = false,
    /** The destination needs a signed-in user; without a session the sign-in route opens first. */
    auth: Boolean = false,
) : Action("NavigateAction:$destination;singleTop:$singleTop;singleInstance:$singleInstance") {
    val requiresAuth: Boolean = auth
}
