/*
 * Configures a navigation argument, when invoked with its builder, as a non-nullable string.
 */
package app.helpcenter.navargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgSetup : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
    }
}
