/*
 * Builder block for a navigation argument that sets its type to IntType and forbids null.
 */
package ui.dates

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NonNullIntArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.nullable = false
    }
}
