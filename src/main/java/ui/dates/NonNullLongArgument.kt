/*
 * Builder block for a navigation argument that sets its type to LongType and forbids null.
 */
package ui.dates

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NonNullLongArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.LongType
        builder.nullable = false
    }
}
