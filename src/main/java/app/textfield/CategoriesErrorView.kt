/*
 * Full-size error state for the categories list, with a tinted icon, a centered error message and
 * a pill-shaped refresh button stacked vertically. Tapping the button calls refreshClicked, and
 * the button's label comes from the shared refreshButton slot.
 */
package app.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
@Composable
fun CategoriesErrorView(refreshClicked: () -> Unit) {
    // Fills the available space and centers each child horizontally; the children stack from the
    // top with theme spacing between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                vertical = LocalSuperImages.current.spacing.extraSmall,
                horizontal = LocalSuperImages.current.spacing.medium
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, so contentDescription is null and screen readers skip it.
        Icon(
            painter = painterResource(R.drawable.ic_list),
            contentDescription = null,
            tint = LocalSuperColors.current.accent.primary
        )
        // A large gap separates the icon from the message, while the gap between the message and
        // the button below is small.
        Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.large))
        Text(
            text = stringResource(R.string.payments_dashboard_screen_categories_error_title),
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.bodyText1,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.small))
        // The button is fixed at 40 dp tall; its label is the refreshButton slot from this
        // package, which draws white text on the brand color.
        Button(
            onClick = { refreshClicked() },
            modifier = Modifier.height(40.dp),
            // fully rounded (pill-shaped) button
            shape = RoundedCornerShape(100),
            colors = ButtonDefaults.buttonColors(backgroundColor = LocalSuperColors.current.brand.primary),
            content = refreshButton
        )
    }
}
