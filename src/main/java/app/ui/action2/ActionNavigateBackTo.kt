/*
 * Fixed-id Action; equality compares route, singleTop and popUpToRoute, not id.
 */
package app.ui.action2

data class ActionNavigateBackTo(
    val route: String,
    val singleTop: Boolean = false,
    val popUpToRoute: String? = null,
) : Action("ActionNavigateBackTo")
