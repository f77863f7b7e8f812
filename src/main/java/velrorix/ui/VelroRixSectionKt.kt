/*
 * Renders a rounded card where the user picks a provider from a horizontal row, then sees the
 * chosen provider's price, description, feature list and a check-example button. VelroRixSection
 * draws the card. It hands the provider list to ProviderList and the whole DetailedProviders to
 * ProviderDetails. A selection leaves this code only as a provider id through the providerSelected
 * callback, and nothing here holds state, so the details change only when the caller passes new
 * data. The enabled flag runs from VelroRixSection into every placeholder modifier in the details
 * and into each feature row.
 */
package velrorix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.defaultPlaceholder
import extensions.highlightPrice
import cart.compose.cartItemRow
import ge.tnet.superapp.R
import carvin.DetailedCarVinProviderSelectionStateModel
import ge.tnet.superapp.features.car.vin.ui.velroRixSection.model.DetailedProviders
import ui.button.ButtonStyle
import ui.button.TextButton

/**
 * One row of the feature list: a fixed check icon followed by the text, which is cut to one line
 * with an ellipsis. The selected flag reaches only the row's placeholder modifier; the icon and
 * its tint do not change with it.
 */
@Composable
internal fun ColumnScope.SelectedProviderItem(
    modifier: Modifier,
    text: String,
    selected: Boolean,
) {
    Row(
        modifier = modifier.defaultPlaceholder(selected, CircleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_selected),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = LocalSuperColors.current.icon.selected,
        )
        // weight(1f) gives the text the width left after the 32 dp icon, so the ellipsis applies
        // at that width.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = LocalSuperColors.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.body,
        )
    }
}

/**
 * Shows data.selectedProviderInfo. enabled defaults to false and goes to the price, the
 * description, each feature row and the button, so they all share one placeholder state.
 */
@Composable
internal fun ColumnScope.ProviderDetails(
    modifier: Modifier,
    details: DetailedProviders,
    enabled: Boolean = false,
    checkExampleClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The price string goes through highlightPrice with headline1's font size, while the Text
        // itself uses the value style.
        Text(
            text = details.selectedProviderInfo.price.highlightPrice(
                LocalSuperTypography.current.headline1.fontSize,
            ),
            modifier = Modifier
                .padding(top = LocalSuperImages.current.spacing.section)
                .defaultPlaceholder(enabled, CircleShape),
            color = LocalSuperColors.current.text.tertiary,
            style = LocalSuperTypography.current.value,
        )
        Text(
            text = details.selectedProviderInfo.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalSuperImages.current.spacing.section)
                .defaultPlaceholder(enabled, CircleShape),
            color = LocalSuperColors.current.text.quaternary,
            style = LocalSuperTypography.current.body,
        )
        // The first feature row gets sectionSpacing above it to set the list apart from the
        // description, and later rows get item spacing. An empty additionalInfo renders no rows,
        // and the button then follows the description directly.
        details.selectedProviderInfo.additionalInfo.forEachIndexed { index, item ->
            SelectedProviderItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (index == 0) {
                            // Only index 0 takes this branch: for three items the top paddings are
                            // sectionSpacing, item, item.
                            LocalSuperImages.current.spacing.sectionSpacing
                        } else {
                            LocalSuperImages.current.spacing.item
                        }
                    ),
                text = item,
                selected = enabled,
            )
        }
        // A tap calls checkExampleClicked with no provider id, so the caller decides which
        // provider the example is for.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalSuperImages.current.spacing.large)
                .defaultPlaceholder(enabled, CircleShape),
            buttonType = ButtonStyle.Primary,
            // The button stays disabled while the placeholder is shown.
            enabled = !enabled,
            text = stringResource(R.string.vin_code_check_example),
            onClick = checkExampleClicked,
        )
    }
}

/**
 * Lays out one cartItemRow per provider in a single Row, each weighted 1f so they share the width
 * equally with gap spacing between them. With more providers each one gets narrower, because a Row
 * neither wraps nor scrolls.
 */
@Composable
internal fun ColumnScope.ProviderList(
    modifier: Modifier,
    selectionProviders: List<DetailedCarVinProviderSelectionStateModel>,
    providerSelected: (String) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.gap),
        verticalAlignment = Alignment.Top,
    ) {
        // A click reports only the provider's id. An empty list leaves the Row empty.
        selectionProviders.forEach { provider ->
            cartItemRow(
                Modifier.weight(1f),
                provider,
                onSelectionClicked = {
                    providerSelected(provider.id)
                }
            )
        }
    }
}

/**
 * The order of the children fixes the layout: the provider list on top, the selected provider's
 * details below it.
 */
@Composable
fun VelroRixSection(
    modifier: Modifier = Modifier,
    data: DetailedProviders,
    providerSelected: (String) -> Unit,
    enabled: Boolean = false,
    checkExampleClicked: () -> Unit,
) {
    // clip comes before background so the colour stays inside the rounded corners, and padding
    // comes after both so it sits inside the card. The bottom uses sectionSpacing, while the other
    // three sides use section.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalSuperImages.current.cornerRadius.big))
            .background(LocalSuperColors.current.background.primary)
            .padding(
                start = LocalSuperImages.current.spacing.section,
                top = LocalSuperImages.current.spacing.section,
                end = LocalSuperImages.current.spacing.section,
                bottom = LocalSuperImages.current.spacing.sectionSpacing,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The wrapping lambda passes the id on unchanged.
        ProviderList(
            modifier = Modifier.fillMaxWidth(),
            selectionProviders = data.selectionProviders,
            providerSelected = { id -> providerSelected(id) }
        )
        // data is passed whole, and ProviderDetails reads only its selectedProviderInfo.
        ProviderDetails(
            modifier = Modifier.fillMaxWidth(),
            details = data,
            enabled = enabled,
            checkExampleClicked = checkExampleClicked
        )
    }
}
