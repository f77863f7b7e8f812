/*
 * Holds reusable row content that shows the date picker negative-button string in the headline3
 * style of the current typography.
 */
package app.search.box

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R

object DatePickerButtons {
    val negativeButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.date_picker_negative_button_text),
            style = LocalSuperTypography.current.headline3
        )
    }

}
