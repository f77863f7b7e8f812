/*
 * Supplies the label content for the date picker dialog's save and cancel buttons. Each label is a
 * text drawn in the theme's primary accent color.
 */
package app.ui.datepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R

object DatePickerDialogButtons {
    /**
     * Both lambdas are passed as a TextButton's content, so they run inside the button's RowScope.
     */
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_save),
            color = SuperTheme.LocalSuperColors.current.accent.primary
        )
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = SuperTheme.LocalSuperColors.current.accent.primary
        )
    }
}
