/*
 * Builds a dashboard section: a header with an icon, a title and a subtitle, then a horizontal row
 * of product image cards. WithProductsAndBannersSection reads the theme flag once and passes the
 * header and body as slot lambdas. ProductsContent wraps the list in a LazyRow whose content comes
 * from ProductRowContent, and each card's click hands its item back through onItemClicked.
 */
package app.home.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard2.SectionHeader as TitledSection
import app.dashboard2.TitledSection as SectionHeader
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.withProductsAndBanners.WithProductsAndBannersModel
import app.theme.sizes.LocalIsDark as IsDarkTheme
import app.theme.sizes.LocalSuperSizes as SuperSizes

/** Section with an icon, title and subtitle header above a horizontal row of product images. */
@Composable
internal fun WithProductsAndBannersSection(
    modifier: Modifier = Modifier,
    model: DashboardSectionIconModel?,
    title: String,
    subTitle: String,
    data: List<WithProductsAndBannersModel>,
    onItemClicked: (WithProductsAndBannersModel) -> Unit,
) {
    // Read here so that SectionIconContent gets the theme flag as a plain argument.
    val isDark = IsDarkTheme.current
    // The imports swap the aliases, so this outer call is app.dashboard2.SectionHeader and the
    // inner one is app.dashboard2.TitledSection. Arguments are positional, so their order must
    // match those signatures.
    TitledSection(
        modifier,
        {
            // The positional arguments are the padding modifier, the icon slot, null, the title
            // slot and the subtitle slot.
            SectionHeader(
                Modifier.padding(
                    start = SuperSizes.current.spacing.medium,
                    top = SuperSizes.current.spacing.large,
                    end = SuperSizes.current.spacing.medium,
                    bottom = SuperSizes.current.spacing.medium,
                ),
                { SectionIconContent(model, isDark) },
                null,
                { SectionTitle(title) },
                { SectionSubtitle(subTitle) },
            )
        },
        {
            // The state is fixed to UiState.OK here, although ProductsContent itself accepts any
            // state.
            ProductsContent(
                state = UiState.OK,
                items = data,
                onItemClicked = onItemClicked,
            )
        },
    )
}

@Composable
internal fun ProductsContent(
    modifier: Modifier = Modifier,
    state: UiState,
    items: List<WithProductsAndBannersModel>,
    onItemClicked: (WithProductsAndBannersModel) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = SuperSizes.current.spacing.medium,
            end = SuperSizes.current.spacing.medium,
            bottom = SuperSizes.current.spacing.medium,
        ),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        content = ProductRowContent(
            items = items,
            state = state,
            onItemClicked = onItemClicked,
        ),
    )
}
