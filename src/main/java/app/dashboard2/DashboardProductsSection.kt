package app.dashboard2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperSizes
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import sections.DashboardSectionHeader
import sections.ImageTile

/** A section card with its header over one sideways row of product tiles. */
@Composable
fun DashboardSection(
    modifier: Modifier = Modifier,
    iconInfo: DashboardSectionIconModel?,
    title: String,
    description: String,
    hasAllButton: Boolean,
    allText: String,
    item: List<ProductModel>,
    onAllClick: () -> Unit,
    onItemClick: (ProductModel) -> Unit,
) {
    SectionHeader(modifier, { DashboardSectionHeader(iconInfo, title, description, hasAllButton, allText, onAllClick = onAllClick) }) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = LocalSuperSizes.current.spacing.medium, vertical = LocalSuperSizes.current.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small),
        ) {
            items(item) { product ->
                ImageTile(product.images.firstOrNull()?.url, product.title, 160.dp, 120.dp) { onItemClick(product) }
            }
        }
    }
}
