/*
 * Centres an icon, a title and an optional description in one column, inside the caller's modifier
 * padded by the large spacing.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalDimensions
import app.theme.sizes.SuperTheme

/** The history's empty and not-found page: an icon, a title and, when given, a description, centred. */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes description: Int? = null,
) {
    val spacing = LocalDimensions.current.spacing
    // spacedBy with CenterVertically puts small gaps between the items and centres the whole group
    // when the column is taller than its content.
    Column(
        modifier = modifier.padding(spacing.large),
        verticalArrangement = Arrangement.spacedBy(spacing.small, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no content description, accessibility services skip the icon and read the title.
        Image(painter = painterResource(icon), contentDescription = null)
        Text(
            text = stringResource(title),
            style = SuperTheme.LocalSuperTypography.current.title,
            color = SuperTheme.LocalSuperColors.current.text.primary,
            textAlign = TextAlign.Center,
        )
        // A null description draws no second text, so no extra gap is added either.
        description?.let {
            Text(
                text = stringResource(it),
                style = SuperTheme.LocalSuperTypography.current.body,
                color = SuperTheme.LocalSuperColors.current.text.secondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}
