/*
 * Shows a titled web page in a surface-coloured box that fills the width and 90% of the available
 * height. A title and divider sit above a WebPage that fills the rest of the column. An isLoading
 * flag starts true and is cleared by the page's onPageReady callback. While the flag is true, an
 * opaque box and a LoadingBar are drawn over the content. On first composition, any focus is
 * cleared and the soft keyboard is hidden.
 */
package app.terms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.LoadingBar
import app.ui.WebPage

@Composable
fun TermsAndConditionsWebViewScreenComponent(
    url: String,
    title: String
) {
    // Remembered across recompositions, so the overlay stays gone after the first onPageReady;
    // nothing in this composable sets it back to true.
    val isLoading = remember { mutableStateOf(true) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val appColors = LocalAppColors.current
    val superSizes = LocalSuperSizes.current

    val superTypography = LocalSuperTypography.current

    // fillMaxHeight(0.9f) takes nine tenths of the parent's height, e.g. 720 of 800 dp; TopStart
    // is where children that do not fill the box, such as the LoadingBar, are placed.
    Box(
        modifier = Modifier
            .fillMaxHeight(0.9f)
            .fillMaxWidth()
            .background(appColors.background.surface),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = superSizes.spacing.large)
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = superSizes.spacing.horizontal)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(superSizes.spacing.medium)
            ) {
                Text(
                    modifier = Modifier,
                    text = title,
                    color = appColors.text.primary,
                    textAlign = TextAlign.Start,
                    style = superTypography.title
                )
                Divider(
                    modifier = Modifier,
                    color = appColors.divider.primary
                )
            }

            // Takes all space left under the title column; its onPageReady callback is the only
            // place the loading flag is cleared.
            WebPage(
                modifier = Modifier.fillMaxSize(),
                url = url,
                onPageReady = {
                    isLoading.value = false
                }
            )
        }

        // Declared after the Column, so in Box stacking order the overlay and bar are drawn on top
        // of the title and page until the flag turns false.
        if (isLoading.value) {
            // Covers the page until it has loaded
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(appColors.background.surface)
            )
            LoadingBar()
        }

        // Keyed on Unit, so it runs once when this composable enters composition rather than on
        // each recomposition; clearFocus(true) forces focus to be released.
        LaunchedEffect(Unit) {
            focusManager.clearFocus(true)
            keyboardController?.hide()
        }
    }
}
