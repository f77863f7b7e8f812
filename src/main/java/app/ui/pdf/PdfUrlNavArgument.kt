/*
 * Sets up a navigation argument as a non-null String. As a Function1 object, it can be passed
 * directly as the argument builder lambda.
 */
package app.ui.pdf

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PdfUrlNavArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
    }
}
