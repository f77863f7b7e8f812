package dropdown

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import ge.tnet.superapp.R
import app.ui.extensions.clickable as customClickable
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
object DropdownTitleBar {
    /**
     * Renders a rounded, bordered, clickable title row with a dropdown arrow.
     */
    @Composable
    fun renderDropdownTitle(
        modifier: Modifier = Modifier,
        title: String,
        onClick: () -> Unit,
    ) {
        val superImages = LocalSuperImages.current
        val superColours = LocalSuperColors.current
        val superFonts = LocalSuperTypography.current

        // The clip and the border share one corner shape, so the click feedback stays inside the drawn
        // outline. The click lambda is remembered per onClick, so the same instance is reused until
        // onClick changes.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(superImages.corners.medium))
                .border(
                    width = superImages.borders.thin,
                    color = superColours.border.primary,
                    shape = RoundedCornerShape(superImages.corners.medium)
                )
                .customClickable(remember(onClick) { { onClick() } }, true),
        ) {
            // Only start padding is set, so the arrow sits directly against the trailing edge.
            Row(
                modifier = Modifier.padding(start = superImages.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    style = superFonts.buttonRegular,
                    color = superColours.content.primary,
                )

                // The arrow is decorative, with no description; the title text carries the meaning for
                // accessibility.
                Icon(
                    painter = painterResource(R.drawable.ic_down),
                    contentDescription = null,
                    tint = superColours.content.primary
                )
            }
        }
    }
}
