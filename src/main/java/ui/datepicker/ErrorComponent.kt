/*
 * Lays out a full-screen error from a drawable, two texts and a recovery callback. They are
 * stacked in one centred column whose spacing, typography and colours all come from the app's
 * composition locals.
 */
package ui.datepicker

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalAppTypography
import app.theme.sizes.LocalSizes

/**
 * A full error: its picture, title and description centred on the screen colour, and the
 * recover button (the internet error's label) under them.
 */
@Composable
fun ErrorComponent(
    modifier: Modifier = Modifier,
    @DrawableRes errorDrawable: Int,
    title: String,
    desc: String,
    onRecoverClick: () -> Unit,
) {
    // Spacing is read once from LocalSizes and reused for the side inset and for the gaps above
    // the title and the description.
    val spacing = LocalSizes.current.spacing
    // fillMaxSize with Arrangement.Center centres the whole stack vertically. The horizontal
    // padding keeps the centred text away from the screen edges.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = spacing.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The picture has no content description, so accessibility services read only the title
        // and the description.
        Image(painter = painterResource(errorDrawable), contentDescription = null)
        Text(
            text = title,
            style = LocalAppTypography.current.title,
            color = LocalAppColors.current.text.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = spacing.large),
        )
        Text(
            text = desc,
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text.secondary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = spacing.small),
        )
        // The button's content is the same shared internetErrorButtonContent whatever
        // errorDrawable, title or desc are passed. Callers can change only the picture, the texts
        // and the callback. The button has no top padding of its own.
        TextButton(onClick = onRecoverClick, content = ErrorButtonComposables.internetErrorButtonContent)
    }
}
