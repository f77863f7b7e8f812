/*
 * Configures a non-nullable string navigation argument that defaults to the literal "onboarding
 * email activation" when the route leaves it out.
 */
package app.emailactivation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OnboardingEmailNavConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
        navArgument.defaultValue = "onboarding email activation"
    }
}
