/*
 * Draws the empty state for the railway subscriptions screen. It is a column aligned to the top
 * and centered horizontally. The column holds a notification icon, a title and a description, with
 * themed spacers between them. Sizes, colors and typography come from composition locals, so the
 * layout follows whatever theme the caller provides.
 */
package railway.subscriptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R

object RailwaySubscriptionsEmptyState {

    @Composable
    fun Content(
        modifier: Modifier = Modifier,
    ) {
        // The three locals are read on each composition of Content, and all spacing, tint and text
        // styles below come from them.
        val sizes = LocalSuperImages.current
        val colors = LocalSuperColors.current
        val typography = LocalSuperTypography.current

        // The caller's modifier is kept, and the top padding is added to whatever it already sets.
        Column(
            modifier = modifier.padding(top = sizes.spacing.screenTop),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The content description is null, so the icon is treated as decorative and the two
            // texts carry the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_notification),
                contentDescription = null,
                tint = colors.icon.primary,
            )

            // The gap under the icon and the gap between the texts use separate theme values, so
            // each can be tuned on its own.
            Spacer(modifier = Modifier.height(sizes.spacing.iconGap))

            Text(
                text = stringResource(R.string.railway_subscriptions_empty_title),
                color = colors.text.secondary,
                style = typography.title,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(sizes.spacing.titleSpacing))

            Text(
                text = stringResource(R.string.railway_subscriptions_empty_description),
                color = colors.text.secondary,
                style = typography.body,
                textAlign = TextAlign.Center,
            )
        }
    }
}
