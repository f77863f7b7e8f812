/*
 * Renders one row of a gender picker: an icon chosen from the Gender value, its label, and a check
 * marker at the far end when the row is selected. The row holds no selection state and no click
 * handling. The caller passes selected and attaches any click behaviour through modifier.
 */
package address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.Gender

@Composable
fun GenderOption(
    modifier: Modifier = Modifier,
    gender: Gender,
    label: String,
    selected: Boolean
) {
    val sizes = LocalSuperImages.current
    val colors = LocalSuperColors.current
    val typography = LocalSuperTypography.current

    // Bottom padding of spacing.large separates rows stacked one under another.
    Row(
        modifier = modifier.padding(bottom = sizes.spacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gender icon
        val iconRes = when (gender) {
            Gender.male -> R.drawable.ic_man
            Gender.female -> R.drawable.ic_women
            // Gender.empty has no icon of its own and shows the same drawable as female.
            Gender.empty -> R.drawable.ic_women
        }
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = colors.icon.tint
        )

        Spacer(Modifier.width(sizes.spacing.extraLarge))

        // Gender label
        Text(
            text = label,
            color = colors.text.primary,
            style = typography.bodyText3
        )

        // The weighted spacer takes up all remaining width, which pushes the selection marker to
        // the row's end edge. Modifier.weight works here only because this code runs inside the
        // Row's scope.
        Spacer(Modifier.weight(1f))

        // Trailing marker for the selected option
        if (selected) {
            // Nothing stands in for the marker when the row is not selected. The weighted spacer
            // absorbs that width, so the icon and label stay in place either way.
            Icon(
                painter = painterResource(R.drawable.ic_selected),
                contentDescription = null,
                modifier = Modifier.padding(end = sizes.spacing.medium),
                tint = colors.icon.tint
            )
        }
    }
}
