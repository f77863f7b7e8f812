/*
 * Defines the text content for the screen's text buttons, each drawn in headline3 typography read
 * from the theme during composition.
 */
package app.fenviria.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.sizes.SuperTheme

object FenviRiaButtons {

    /**
     * Typed with a RowScope receiver so it can be passed straight in as a TextButton's content.
     */
    val eventsLogLambda: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = "Events log",
            style = SuperTheme.LocalSuperTypography.current.headline3
        )
    }

    val submitLambda: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = "Submit",
            style = SuperTheme.LocalSuperTypography.current.headline3
        )
    }

    val openLambda: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = "Open",
            style = SuperTheme.LocalSuperTypography.current.headline3
        )
    }
}
