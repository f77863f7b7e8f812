/*
 * Configures a navigation argument as a non-nullable string when invoked on its builder.
 */
package app.paymentwebview

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NonNullStringArg1 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // Setting nullable to false makes navigation reject a null value.
        builder.type = NavType.StringType
        builder.nullable = false
    }
}
