/*
 * Configures a navigation argument as a non-nullable string that defaults to the calculator TAG,
 * which is the simple class name of PetrolBottomBar.
 */
package petrol

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object PetrolCalculatorBottomBarTypeDefaultArg :
    (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
        navArgument.defaultValue = PetrolCalculatorTags.TAG
    }
}
