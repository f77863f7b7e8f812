/*
 * Draws a full-screen search placeholder that switches on isFocused. While focused, it shows a
 * centered illustration with a title, and a tap anywhere clears focus and, after
 * searchDelayAction's 400 ms wait, pops the back stack. Otherwise it shows a left-aligned result
 * count and the empty-history message, and taps do nothing. The delayed pop runs on a coroutine
 * scope remembered for this composition and goes through the dispatcher from ActionHandlerLocal.
 */
package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.ActionHandlerLocal
import ge.tnet.superapp.R
import kotlinx.coroutines.launch

@Composable
fun SearchResultsSection(
    isFocused: Boolean = true,
    count: Int = 0,
     title: String = ""
) {
    // Read during composition so that the click lambda, which runs outside composition, can still
    // clear focus.
    val focusManager   = LocalFocusManager.current

    val actionDispatcher = ActionHandlerLocal.current
    // This scope follows the composable's lifetime, so leaving composition cancels a pending
    // delayed pop.
    val courtine = rememberCoroutineScope()

    // Remembered so the same source survives recomposition; with indication set to null below,
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val sizes = LocalSuperImages.current.spacing
    Box(modifier = Modifier
        .fillMaxSize()
        .clickable(interactionSource = interactionSource, indication = null) {
            // Drops the focus, then goes back after a short delay
            if (isFocused) {
                // Passing true forces focus off even where the focused node would otherwise keep
                // it.
                focusManager.clearFocus(true)
                // The click handler is not a suspend context, so the delay needs its own
                // coroutine; each tap launches one, so repeated taps can queue several pops.
                courtine.launch {
                    searchDelayAction(actionDispatcher)
                }
            }
        },
        contentAlignment = if (isFocused) Alignment.TopCenter else Alignment.TopStart
    ) {
        if (isFocused) {
            Column(
                modifier = Modifier.padding(
                    start = sizes.screenHorizontal,
                    top = sizes.illustrationTop,
                    end = sizes.screenHorizontal
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.product_card_mock),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.height(sizes.iconSpacing))

                // An empty title, which is the default, falls back to the string resource; any
                // non-empty title is shown as given.
                val text = if (title.isEmpty()) {
                    stringResource(R.string.search_component_title)
                } else {
                    title
                }
                Text(text = text,
                    color = LocalSuperColors.current.text.secondary,
                    textAlign = TextAlign.Center,
                    style = LocalSuperTypography.current.bodyTextLarge)
            }
        } else {
            // The unfocused layout uses the medium top padding and spaces its two texts by textGap
            // instead of an image and spacer.
            Column(
                modifier = Modifier.padding(
                    start = sizes.screenHorizontal,
                    top = sizes.medium,
                    end = sizes.screenHorizontal
                ),
                verticalArrangement = Arrangement.spacedBy(sizes.textGap),
                horizontalAlignment = Alignment.Start
            ) {
                // count fills the format argument of search_results, so the default 0 still
                // renders a count.
                Text(text = stringResource(R.string.search_results, count),
                    color = LocalSuperColors.current.text.secondary,
                    textAlign = TextAlign.Center,
                    style = LocalSuperTypography.current.headline4)
                // Shown in every unfocused state, whatever count is.
                Text(text = stringResource(R.string.search_empty_search_history),
                    color = LocalSuperColors.current.text.secondary,
                    textAlign = TextAlign.Center,
                    style = LocalSuperTypography.current.bodyText3)
            }
        }
    }
}
