/*
 * Signals clearing the back stack for one fixed route template; equality and hashing use only that
 * route, so any two instances are equal.
 */
package app.ui.action2

class ActionClearBackStackForRoute :
    Action("ActionClearBackStackForRoute") {

    /**
     * Same literal for every instance, placeholders left unfilled.
     */
    val route: String =
        "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionClearBackStackForRoute) return false
        return route == other.route
    }

    override fun hashCode(): Int {
        return route.hashCode()
    }

    override fun toString(): String = "ActionClearBackStackForRoute(route=$route)"
}
