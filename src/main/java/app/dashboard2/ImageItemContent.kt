/*
 * Renders a BackButton sized like an image card. Its height depends on the image orientation, its
 * width comes from spacing, and a rounded placeholder can cover it.
 */
package app.dashboard2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState

@Composable
internal fun ImageItemContent(
    showPlaceholder: Boolean,
    state: UiState,
    imageType: ImageType,
    spacing: Float,
    onClick: () -> Unit
) {
    // The placeholder shows when showPlaceholder is false or when the state is Loading. For
    // example, showPlaceholder true with an OK state shows no placeholder.
    val modifier1 = Modifier.defaultPlaceholder(
        visible = !showPlaceholder || state == UiState.Loading,
        shape = RoundedCornerShape(14)
    )
    // LANDSCAPE gets a height of 98 dp and every other ImageType gets 157 dp. The spacing value is
    // then used as the width in dp.
    val height = if (imageType == ImageType.LANDSCAPE) 98 else 157
    BackButton(modifier1.height(height.dp).width(spacing.dp), onClick)
}
