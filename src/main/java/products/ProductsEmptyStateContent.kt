/*
 * Draws the empty state for the products list as a centered column holding an illustration, a
 * title, a centered description and a primary button that calls back to the caller.
 */
package products

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ui.button.ButtonStyle
import ui.button.TextButton
import ge.tnet.superapp.R
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimens
import app.theme.sizes.LocalTypography
@Composable
fun ProductsEmptyState(
    modifier: Modifier = Modifier,
    onClickAction: () -> Unit,
) {
    // Padding comes before background, so the background color fills only the area inside the
    // padding, while the caller's modifier applies outside both.
    Column(
        modifier = modifier
            .padding(
                horizontal = LocalDimens.current.spacing.horizontal,
                vertical = LocalDimens.current.spacing.vertical,
            )
            .background(LocalColors.current.background.color),
        verticalArrangement = Arrangement.spacedBy(
            space = LocalDimens.current.spacing.verticalGap,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration is decorative, so contentDescription is null and accessibility services
        // skip it.
        Image(
            painter = painterResource(R.drawable.illustration_empty_state),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.products_screen_empty_state_title),
            color = LocalColors.current.text.primary,
            style = LocalTypography.current.headline1,
        )
        // Only the description is center-aligned; the title is placed by the column's horizontal
        // centering, but its own wrapped lines keep the default alignment.
        Text(
            text = stringResource(R.string.products_screen_empty_state_description),
            color = LocalColors.current.text.primary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodyText3,
        )
        // The button shows the repeat action label, and each click invokes onClickAction.
        TextButton(
            buttonType = ButtonStyle.Primary,
            text = stringResource(R.string.action_repeat),
            onClick = { onClickAction() },
        )
    }
}
