/*
 * Applies the same settings as NavArgNotNullable: string type, not nullable and no default value.
 */
package user.update

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgNotNullableFlag : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
    }
}
