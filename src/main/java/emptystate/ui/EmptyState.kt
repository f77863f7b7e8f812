/*
 * Shows a full-size column with a fixed no-results image above a caller-supplied message, centered
 * horizontally. Padding and gaps come from LocalSuperImages spacing, and text color and style come
 * from LocalSuperColors and LocalSuperTypography, so the look follows the theme values provided
 * higher up.
 */
package emptystate.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R

@Composable
fun EmptyState(message: String) {
    // spacedBy adds the small gap only between the image and the text, not before or after them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(LocalSuperImages.current.spacing.medium),
        verticalArrangement = Arrangement
            .spacedBy(
                space = LocalSuperImages.current.spacing.small,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null contentDescription marks the image as decorative, so accessibility services
        // read only the message.
        Image(
            painter = painterResource(R.drawable.ic_no_search_results),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        Text(
            text = message,
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.headline2,
        )
    }
}
