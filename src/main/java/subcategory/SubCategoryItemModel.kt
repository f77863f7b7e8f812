package subcategory

import androidx.compose.ui.graphics.Color

/** One category tile: its title and colours, and the picture drawn in its corner when there is one. */
data class SubCategoryItemModel(
    val title: String,
    val textColor: Color,
    val backgroundColor: Color,
    val imageUrl: String?,
)
