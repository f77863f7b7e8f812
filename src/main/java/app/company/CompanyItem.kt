/*
 * Renders one company row: a circular logo, the title, a check icon when the state is selected,
 * and a divider under the row. CompanyItem takes every value from CompanyItemState and passes the
 * logo URL and placeholder flag to CompanyLogo. While displayPlaceholder is true, the logo and
 * title are drawn as placeholder shapes and the row gets no click handler, so selectCompany can
 * only be triggered on a loaded row.
 */
package app.company

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.components.AppDivider as SuperDivider
import app.ui.extensions.clickable
import app.ui.extensions.conditional
import app.ui.extensions.placeholder
import coil.compose.AsyncImage
import company.CompanyItemState
import ge.tnet.superapp.R

@Composable
fun CompanyItem(
    modifier: Modifier = Modifier,
    configurationState: CompanyItemState,
    selectCompany: () -> Unit,
) {
    Column {
        // The caller's modifier goes on the Row, not the outer Column, so its padding and click
        // area leave the divider out.
        Row(
            modifier = modifier
                .padding(vertical = LocalSuperSizes.current.spacing.itemVertical)
                .conditional(predicate = !configurationState.displayPlaceholder) {
                    // The predicate is negated: the click handler is added only when
                    // displayPlaceholder is false.
                    clickable({ selectCompany() }, true)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompanyLogo(
                url = configurationState.image.url,
                displayPlaceholder = configurationState.displayPlaceholder,
            )
            Text(
                modifier = Modifier
                    .padding(start = LocalSuperSizes.current.spacing.itemHorizontal)
                    .placeholder(configurationState.displayPlaceholder, CircleShape),
                text = configurationState.title,
                style = LocalSuperTypography.current.itemTitle,
                color = LocalSuperColors.current.text.primary,
            )
            // This is the only weighted child, so it takes all leftover width and pushes the check
            // icon to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            // When not selected the icon is left out entirely, and the spacer fills that space
            // instead.
            if (configurationState.isSelected) {
                Icon(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(id = R.drawable.ic_selected),
                    contentDescription = null,
                    tint = LocalSuperColors.current.accent.primary,
                )
            }
        }
        // A divider is drawn under every row, including the last one in a list.
        SuperDivider()
    }
}

@Composable
fun CompanyLogo(
    modifier: Modifier = Modifier,
    url: String,
    displayPlaceholder: Boolean,
) {
    // The logo is a fixed 50.dp circle. The same logo placeholder drawable is used while loading
    // and on error, so a blank or failing url still shows it. FillBounds stretches the image to
    // the square without keeping its aspect ratio.
    AsyncImage(
        modifier = modifier
            .size(50.dp)
            .clip(CircleShape)
            .placeholder(displayPlaceholder, CircleShape),
        model = url,
        contentDescription = null,
        placeholder = painterResource(LocalSuperImages.current.placeholders.logo),
        error = painterResource(LocalSuperImages.current.placeholders.logo),
        contentScale = ContentScale.FillBounds,
    )
}
