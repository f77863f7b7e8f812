/*
 * Holds the title, drawable resource id and tint that InfoBlockComponent renders.
 */
package infoblock

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class InfoBlockComponentConfiguration(
    val title: String,
    @DrawableRes val iconRes: Int,
    val iconTint: Color,
)
