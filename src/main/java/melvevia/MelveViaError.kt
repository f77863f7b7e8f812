/*
 * Draws a centered column of fixed height that shows a circular block, an error title and a
 * description line. Each of the three is given defaultPlaceholder(true, CircleShape). Sizes,
 * spacing and text styles are all read from composition locals.
 */
package melvevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ge.tnet.superapp.R

import app.ui.extensions.defaultPlaceholder
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypography

@Composable
fun MelveViaError(
    modifier: Modifier = Modifier
) {
    // Reading these locals ties every dimension and style below to whatever theme values the
    // caller provides.
    val sizes = LocalSizes.current
    val typography = LocalTypography.current

    // The caller's modifier comes first in the chain, and full width, height and horizontal
    // padding are appended after it. The height is fixed at sizes.sizes.bannerHeight, and children
    // are centered on both axes within it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(sizes.sizes.bannerHeight)
            .padding(horizontal = sizes.spacing.screenHorizontal),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This Spacer has no content of its own. Its size of sizes.sizes.large and the placeholder
        // modifier produce a circular block above the title.
        Spacer(modifier = Modifier.size(sizes.sizes.large).defaultPlaceholder(true, CircleShape))

        Spacer(modifier = Modifier.height(sizes.spacing.medium))

        Text(
            text = stringResource(R.string.tech_inspection_error_title),
            modifier = Modifier.defaultPlaceholder(true, CircleShape),
            textAlign = TextAlign.Center,
            style = typography.headline3
        )

        Spacer(modifier = Modifier.height(sizes.spacing.small))

        // The description text is a literal string rather than a string resource. It uses the same
        // headline3 style and placeholder modifier as the title.
        Text(
            text = "Description",
            modifier = Modifier.defaultPlaceholder(true, CircleShape),
            textAlign = TextAlign.Center,
            style = typography.headline3
        )
    }
}
