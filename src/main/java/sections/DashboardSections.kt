package sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dashboard2.RightActionText
import app.dashboard2.SectionHeader
import app.dashboard2.SubtitleText
import app.dashboard2.TitleText
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.ui.extensions.defaultPlaceholder
import coil.compose.AsyncImage
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardContentTypes
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.grid.GridModel
import ge.tnet.superapp.features.home.api.models.menu.MenuModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel

/**
 * The header every dashboard section card shares: icon, title and description, and the "all"
 * button when the section has one. While loading, the texts show placeholders.
 */
@Composable
fun DashboardSectionHeader(
    iconInfo: DashboardSectionIconModel?,
    title: String,
    description: String?,
    hasAllButton: Boolean,
    allText: String,
    loading: Boolean = false,
    onAllClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(LocalSuperSizes.current.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconInfo?.let { AsyncImage(model = it.url, contentDescription = null, modifier = Modifier.size(32.dp)) }
        Column(modifier = Modifier.weight(1f).defaultPlaceholder(loading, CircleShape)) {
            TitleText(title)
            if (!description.isNullOrEmpty()) SubtitleText(description)
        }
        if (hasAllButton) {
            RightActionText(Modifier.defaultPlaceholder(loading, CircleShape), allText, onAllClick)
        }
    }
}

/** A section of grid items: two cards per column for section items, one row for product items. */
@Composable
fun GridDashboardSection(
    modifier: Modifier = Modifier,
    iconInfo: DashboardSectionIconModel?,
    title: String,
    description: String,
    contentType: DashboardContentTypes,
    hasAllButton: Boolean,
    allText: String,
    item: List<GridModel>,
    onAllClick: () -> Unit,
    onItemClick: (GridModel) -> Unit,
) {
    SectionHeader(modifier, { DashboardSectionHeader(iconInfo, title, description, hasAllButton, allText, onAllClick = onAllClick) }) {
        // Section items stack in pairs, product items stay in a single row.
        val columns = if (contentType == DashboardContentTypes.SECTION_ITEM) item.chunked(2) else item.map { listOf(it) }
        LazyRow(
            contentPadding = PaddingValues(horizontal = LocalSuperSizes.current.spacing.medium, vertical = LocalSuperSizes.current.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small),
        ) {
            items(columns) { column ->
                Column(verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small)) {
                    column.forEach { grid -> ImageTile(grid.image.url, grid.title, 140.dp, 100.dp) { onItemClick(grid) } }
                }
            }
        }
    }
}

/** A section of menu entries in one scrolling row; while loading every entry is a placeholder. */
@Composable
fun MenuDashboardSection(
    modifier: Modifier = Modifier,
    loading: Boolean,
    iconInfo: DashboardSectionIconModel?,
    title: String,
    description: String,
    hasAllButton: Boolean,
    allText: String,
    item: List<MenuModel>,
    onAllClick: () -> Unit,
    onItemClick: (MenuModel) -> Unit,
) {
    SectionHeader(modifier, { DashboardSectionHeader(iconInfo, title, description, hasAllButton, allText, loading, onAllClick) }) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = LocalSuperSizes.current.spacing.medium, vertical = LocalSuperSizes.current.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
        ) {
            items(item) { menu ->
                Column(
                    modifier = Modifier.width(72.dp).defaultPlaceholder(loading, CircleShape).clickable(enabled = !loading) { onItemClick(menu) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AsyncImage(model = menu.image?.url, contentDescription = null, modifier = Modifier.size(50.dp).clip(CircleShape))
                    Text(text = menu.title, maxLines = 2, color = LocalSuperColors.current.text.primary)
                }
            }
        }
    }
}

/**
 * A section of products: the filter chips (when the section has filters), then the products in a
 * row whose last tile loads more of them. The image ratio follows the section's caption type.
 */
@Composable
fun ProductsDashboardSection(
    modifier: Modifier = Modifier,
    state: UiState,
    iconInfo: DashboardSectionIconModel?,
    title: String,
    description: String?,
    enriched: Boolean,
    hasAllButton: Boolean,
    allText: String,
    caption: ImageType?,
    filterText: DashboardFilter?,
    item: List<ProductModel>,
    filters: List<DashboardFilter>,
    onAllClick: () -> Unit,
    filterClicked: (DashboardFilter) -> Unit,
    itemClicked: (ProductModel) -> Unit,
    loadMoreItems: () -> Unit,
) {
    val loading = !enriched || state == UiState.Loading
    val (width, height) = when (caption) {
        ImageType.PORTRAIT -> 120.dp to 160.dp
        ImageType.SQUARE -> 140.dp to 140.dp
        else -> 160.dp to 120.dp
    }
    SectionHeader(modifier, { DashboardSectionHeader(iconInfo, title, description, hasAllButton, allText, loading, onAllClick) }) {
        if (filters.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = LocalSuperSizes.current.spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small),
            ) {
                items(filters) { filter ->
                    FilterChip(
                        selected = filter.id == filterText?.id,
                        onClick = { filterClicked(filter) },
                        label = { Text(filter.title) },
                    )
                }
            }
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = LocalSuperSizes.current.spacing.medium, vertical = LocalSuperSizes.current.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small),
        ) {
            items(item) { product ->
                Box(Modifier.defaultPlaceholder(loading, RoundedCornerShape(12.dp))) {
                    ImageTile(product.images.firstOrNull()?.url, product.title, width, height) { itemClicked(product) }
                }
            }
            if (item.isNotEmpty() && !loading) {
                item {
                    Box(
                        modifier = Modifier.size(width, height).clip(RoundedCornerShape(12.dp))
                            .background(LocalSuperColors.current.background.primary).clickable { loadMoreItems() },
                        contentAlignment = Alignment.Center,
                    ) { Text(allText, color = LocalSuperColors.current.text.primary) }
                }
            }
        }
    }
}

/**
 * The daily trends header: the title and description slots on the left, and on the right the
 * "all" text with the all button drawn over it, when there is one. The row is at least minHeight
 * tall.
 */
@Composable
fun TrendsSectionHeader(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    allButton: (@Composable () -> Unit)?,
    description: @Composable () -> Unit,
    allText: @Composable () -> Unit,
    minHeight: Dp,
) {
    Row(modifier = modifier.fillMaxWidth().heightIn(min = minHeight), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            title()
            description()
        }
        if (allButton != null) {
            Box(contentAlignment = Alignment.Center) {
                allText()
                allButton()
            }
        }
    }
}

/** A rounded image tile with its title below, clickable as a whole. */
@Composable
internal fun ImageTile(imageUrl: String?, title: String, width: Dp, height: Dp, onClick: () -> Unit) {
    Column(modifier = Modifier.width(width).clickable { onClick() }) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(width, height).clip(RoundedCornerShape(12.dp)),
        )
        Text(text = title, maxLines = 2, color = LocalSuperColors.current.text.primary)
    }
}
