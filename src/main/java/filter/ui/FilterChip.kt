/*
 * Shows a full-width row with a label at the start and, only while selected, a clickable
 * brand-coloured action text pushed to the end by space-between arrangement.
 */
package filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.extensions.noRippleClickable
import ge.tnet.superapp.R
import app.theme.sizes.SuperTheme

@Composable
fun FilterChip(text: String, selected: Boolean = false, count: Int = 0, onClick: () -> Unit) {

    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val typography = SuperTheme.LocalTypography.current.body
        Text(
            text = text,
            color = SuperTheme.LocalColors.current.text.primary,
            style = typography
        )

        // The count becomes a prefix argument of the string resource: count 3 gives "(3) " with a
        // trailing space, while zero or a negative count passes an empty string.
        if (selected) {
            // Shadows the outer typography so the action text uses the button style while the
            // label keeps the body style.
            val typography = SuperTheme.LocalTypography.current.buttonRegular
            // Only this trailing text takes clicks, through a no-ripple click modifier; the label
            // does not react to taps.
            Text(
                text = stringResource(
                    R.string.filter_button_title_all,
                    if (count > 0) "($count) " else ""
                ),
                modifier = Modifier.noRippleClickable({ onClick() }, true),
                color = SuperTheme.LocalColors.current.brand.primary,
                style = typography
            )
        }
    }
}
