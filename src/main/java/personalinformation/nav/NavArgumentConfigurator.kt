/*
 * A reusable function object that gives a navigation argument the personal details NavType and
 * marks it non-nullable.
 */
package personalinformation.nav

import androidx.navigation.NavArgumentBuilder

internal class NavArgumentConfigurator : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            type = PersonalInformationNavArgs.personalDetailsNavType
            // Argument is not nullable
            nullable = false
        }
    }

    companion object {
        /**
         * One shared instance serves every call site.
         */
        val instance = NavArgumentConfigurator()
    }
}
