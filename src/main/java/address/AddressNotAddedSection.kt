/*
 * Shows the empty state for the address list: an address illustration, a centred message that no
 * address has been added, and a primary "add" button. It reads spacing, colours and typography
 * from theme composition locals and hands the button tap to the optional callback.
 */
package address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R
import ui.button.ButtonStyle
import ui.button.TextButton

@Composable
fun AddressNotAddedSection(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // The object read from LocalSuperImages is used only for its spacing values.
    val sizes = LocalSuperImages.current
    val colors = LocalSuperColors.current
    val typography = LocalSuperTypography.current

    // Only start, top and end get padding, so the section has no bottom inset. The caller's
    // modifier is applied first, with the padding added after it.
    Column(modifier.padding(start = sizes.spacing.medium, top = sizes.spacing.extraSmall, end = sizes.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(sizes.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(id = R.drawable.ic_address), contentDescription = null)
        Text(
            text = stringResource(id = R.string.addresses_address_is_not_added),
            color = colors.text.secondary,
            style = typography.headline2,
            textAlign = TextAlign.Center,
        )
        // A null onClick still shows the button, but tapping it does nothing, because the lambda
        // only calls onClick when it is set.
        TextButton(buttonType = ButtonStyle.Primary,
            text = stringResource(id = R.string.button_add),
            onClick = { onClick?.invoke() })
    }
}
