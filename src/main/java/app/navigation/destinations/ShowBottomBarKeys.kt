/*
 * Declares the shared "showBottomBar" navigation argument that destinations can attach.
 */
package app.navigation.destinations

import androidx.navigation.NavType
import androidx.navigation.navArgument

internal class ShowBottomBarKeys private constructor() {
    companion object {
        val showBottomBarKey = navArgument(name = "showBottomBar") {
            type = NavType.BoolType
            nullable = false
            // The argument is non-nullable, so a route that omits it reads this default of true.
            defaultValue = true
        }
    }
}
