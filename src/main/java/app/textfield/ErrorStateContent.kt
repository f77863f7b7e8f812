/*
 * Renders a full-width, centered error block for the templates and groups area: an icon, a message
 * and a text button whose label comes from retryTextButton. Spacing, colors and typography come
 * from the theme composition locals. Tapping the button only calls the refreshClicked callback
 * supplied by the caller, and the composable keeps no state of its own.
 */
package app.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
@Composable
fun ErrorContent(
    refreshClicked: () -> Unit
) {
    // The padding and the gap between the three children all come from this one spacing object, so
    // changing the theme spacing moves them together.
    val spacing = LocalSuperSizes.current.spacing
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = spacing.horizontalPadding,
                vertical = spacing.verticalPadding,
            ),
        verticalArrangement = Arrangement.spacedBy(spacing.itemGap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative: contentDescription is null, so accessibility services skip it
        // and the message text carries the meaning.
        Icon(
            painter = painterResource(ge.tnet.superapp.R.drawable.ic_no_template),
            contentDescription = null,
            tint = LocalSuperColors.current.icon.primary,
        )
        Text(
            text = stringResource(R.string.payments_dashboard_screen_templates_and_groups_error_title),
            color = LocalSuperColors.current.text.secondary,
            textAlign = TextAlign.Center,
            style = LocalSuperTypography.current.bodyText3
        )
        // The click lambda calls refreshClicked once on each tap, and the button colors come from
        // the theme's button palette.
        TextButton(
            onClick = { refreshClicked() },
            colors = ButtonDefaults.textButtonColors(
                contentColor = LocalSuperColors.current.button.primary,
                disabledContentColor = LocalSuperColors.current.button.secondary,
            )
        ) {
            retryTextButton()
        }
    }
}
