package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography

/**
 * A search screen's message below its search box: [text] while nothing is searched yet ([isHint]),
 * or, when a search found nothing, the drawable [imageRes] (none when 0) above the text.
 */
@Composable
fun showContent(isHint: Boolean = true, imageRes: Int = 0, text: String = "") {
    Column(
        modifier = Modifier.fillMaxWidth().padding(LocalSuperSizes.current.spacing.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.itemSpacing),
    ) {
        if (!isHint && imageRes != 0) Image(painterResource(imageRes), contentDescription = null)
        if (text.isNotEmpty()) {
            Text(
                text = text,
                textAlign = TextAlign.Center,
                color = LocalSuperColors.current.text.secondary,
                style = LocalSuperTypography.current.buttonRegular,
            )
        }
    }
}
