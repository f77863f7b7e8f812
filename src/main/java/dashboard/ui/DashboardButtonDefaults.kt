/*
 * Defines a shared piece of dashboard button content: a composable lambda that lays out one text
 * label inside a row.
 */
package dashboard.ui

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.SuperTheme
import androidx.compose.ui.res.stringResource
import ge.tnet.superapp.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text

object DashboardButtonDefaults {
    /**
     * Shows the dashboard "all" string on a single line, cut with an ellipsis when it overflows.
     * Its colour and headline3 style are read from SuperTheme's current values where the lambda is
     * invoked.
     */
    val allButtonColors: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dashboard_all),
            modifier = Modifier.wrapContentSize(),
            color = SuperTheme.LocalSuperColors.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SuperTheme.LocalSuperTypography.current.headline3
        )
    }
}
