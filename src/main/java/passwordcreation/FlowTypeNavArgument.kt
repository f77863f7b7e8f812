/*
 * Declares a non-nullable integer navigation argument that defaults to registrationFlowType, the
 * ordinal of FlowType.REGISTRATION and buildRoute's default.
 */
package passwordcreation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object FlowTypeNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p0: NavArgumentBuilder) {
        p0.type = NavType.IntType
        p0.nullable = false
        p0.defaultValue = PasswordCreationDefaultsHolder.PasswordCreationDefaults.registrationFlowType
    }
}
