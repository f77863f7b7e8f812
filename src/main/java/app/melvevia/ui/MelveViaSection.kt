/*
 * Renders a centered informational block for a banner item, or an error composable when the item's
 * placeholder flag is set. Otherwise a full-width column stacks an image, a title and a
 * description, all from fixed resources. Colors come from ColorUtils, and spacing and text styles
 * come from theme composition locals.
 */
package app.melvevia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.wrap.ColorUtils
import banner.model.BannerItem.DefaultInfoBannerItem
import ge.tnet.superapp.R
import androidx.compose.material.Text
import melvevia.MelveViaError

@Composable
public fun MelveViaContent(
    modifier: Modifier = Modifier,
    configuration: DefaultInfoBannerItem
) {
    // Only showPlaceholder is read from configuration; nothing shown below depends on the banner's
    // other fields.
    if (configuration.showPlaceholder) {
        MelveViaError()
    } else {
        // The caller's modifier is applied first, and full width and the background are chained
        // onto it.
        Column(
            modifier = modifier.fillMaxWidth().background(ColorUtils.backgroundColor),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services treat the image as
            // decorative.
            Image(
                painterResource(R.drawable.ic_tech_inspection),
                contentDescription = null
            )
            // A large gap separates the image from the title, and a smaller gap follows before the
            // description.
            Spacer(Modifier.height(LocalSuperImages.current.spacing.large))
            Text(
                text = stringResource(R.string.tech_inspection_default_info_title),
                color = ColorUtils.textColor,
                textAlign = TextAlign.Center,
                style = LocalSuperTypography.current.headline1
            )
            Spacer(Modifier.height(LocalSuperImages.current.spacing.small))
            Text(
                text = stringResource(
                    R.string.tech_inspection_default_info_description
                ),
                color = ColorUtils.textColor,
                textAlign = TextAlign.Center,
                style = LocalSuperTypography.current.bodyText2
            )
        }
    }
}
