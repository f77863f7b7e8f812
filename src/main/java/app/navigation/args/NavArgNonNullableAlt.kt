/*
 * Configures a required, non-nullable navigation argument whose type is
 * EasyAccessSecurityArgs.securityTypeNavType.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

internal object NavArgNonNullableAlt : (NavArgumentBuilder) -> Unit {
    override fun invoke(
        builder: NavArgumentBuilder
    ) {
        builder.apply {
            type = EasyAccessSecurityArgs.securityTypeNavType
            nullable = false
        }
    }
}
