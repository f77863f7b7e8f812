package productsbanners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard2.SectionHeader
import app.theme.sizes.LocalSuperSizes
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.withProductsAndBanners.WithProductsAndBannersModel
import sections.DashboardSectionHeader
import sections.ImageTile

/** A section card with its header over one row of mixed product and banner images. */
@Composable
fun WithProductsAndBannersContent(
    modifier: Modifier = Modifier,
    icon: DashboardSectionIconModel?,
    title: String,
    description: String,
    items: List<WithProductsAndBannersModel>,
    onItemClicked: (WithProductsAndBannersModel) -> Unit,
) {
    SectionHeader(modifier, { DashboardSectionHeader(icon, title, description, false, "", onAllClick = {}) }) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = LocalSuperSizes.current.spacing.medium, vertical = LocalSuperSizes.current.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            items(items) { item -> ImageTile(item.image?.url, "", 140.dp, 180.dp) { onItemClicked(item) } }
        }
    }
}
