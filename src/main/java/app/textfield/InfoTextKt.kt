/*
 * Shows an informational banner: a fixed info icon and one caption on a rounded, tinted
 * background. Colours, spacings and text style all come from the theme locals, so only the text
 * and the outer modifier vary per call.
 */
package app.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
@Composable
fun InfoText(modifier: Modifier = Modifier, text: String) {
    // Order matters here. Clip comes before background so the fill gets rounded corners, and
    // padding comes after background so the spacing lies inside the tinted area. The Int given to
    // RoundedCornerShape is a percentage of the shorter side.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(14))
            .background(LocalSuperColors.current.surface.info)
            .padding(
                top = LocalSuperSizes.current.spacing.itemVertical,
                bottom = LocalSuperSizes.current.spacing.itemVertical,
                start = LocalSuperSizes.current.spacing.itemStart,
                end = LocalSuperSizes.current.spacing.itemEnd,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative only, and the null description keeps it out of accessibility
        // output.
        Image(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.width(LocalSuperSizes.current.spacing.iconText))

        // No maxLines is set, so long text wraps onto further lines instead of being cut short.
        Text(
            text = text,
            color = LocalSuperColors.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            style = LocalSuperTypography.current.caption,
        )
    }
}
