/*
 * Holds shared button content for the dashboard: a single-line, centred label from the
 * dashboard_all string, uppercased with Locale.ROOT so the result does not depend on the device
 * locale, and cut with an ellipsis when too long.
 */
package dashboard.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R
import java.util.Locale

object DashboardButtons {

    /**
     * This is a RowScope lambda, so it can be passed straight into a button's content slot, as
     * SwitchRow does.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.dashboard_all).uppercase(Locale.ROOT),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.buttonBold
        )
    }
}
