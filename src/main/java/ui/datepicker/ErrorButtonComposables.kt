/*
 * Holds reusable composable content for error buttons: a lambda that draws the internet-connection
 * error label as accent-colored text, taking its typography, colors and spacing from the theme's
 * composition locals.
 */
package ui.datepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypo
import ge.tnet.superapp.R

public object ErrorButtonComposables {

    /**
     * Label of the internet connection error button.
     */
    public val internetErrorButtonContent: @Composable RowScope.() -> Unit =
        @Composable {
            // As a RowScope extension, this lambda can fill a Row-based content slot such as a
            // button body; its padding is large above the text and medium below.
            Text(
                text = stringResource(id = R.string.internet_connection_error_button_text),
                style = LocalTypo.current.L3,
                color = LocalAppColors.current.accent.primary,
                modifier = Modifier.padding(
                    top = LocalSizes.current.spacing.large,
                    bottom = LocalSizes.current.spacing.medium
                )
            )
        }
}
