/*
 * Draws a search bar: an optional status-bar spacer above a row holding a back button, a text
 * field and a clear button, placed by a ConstraintSet. Focus is driven from two sides. The
 * requestFocus and isFocused flags run effects that request or clear focus, while the field's
 * focus listener turns an unexpected focus gain into onFocused or a jump to the search screen.
 * Text changes go up through onQueryChanged, and some callbacks also navigate. An optional effect
 * runs SearchPlaceholderAnimation, and its state feeds the placeholder string.
 */
package app.search.box

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import components.SearchTextField
import app.theme.sizes.LocalSuperImages
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.SearchType
import navigation.LocalNavigator
import theme.searchBoxColors
import app.ui.extensions.conditional
/**
 * There are two modes. With isFocused false, focusing the field redirects elsewhere. With
 * isFocused true, the field is the live input. showClearButton has no default and must be passed.
 */
@Composable
fun SearchBoxComponent(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChanged: (String) -> Unit,
    showStatusBar: Boolean = true,
    showBackButton: Boolean = false,
    showClearButton: Boolean,
    enabled: Boolean = true,
    isFocused: Boolean = false,
    searchType: SearchType = SearchType.DEFAULT,
    focusRequester: FocusRequester? = null,
    requestFocus: Boolean = false,
    colors: SearchBoxColors = searchBoxColors(),
    isFullWidth: Boolean = true,
    applyStatusBarPadding: Boolean = true,
    showPlaceholderAnimation: Boolean = false,
    onFocused: (() -> Unit)? = null,
) {
    val navigator = LocalNavigator.current
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    // A requester supplied by the caller takes precedence, so the parent can move focus here.
    // Otherwise one is remembered across recompositions.
    val searchFocusRequester = focusRequester ?: remember { FocusRequester() }

    // The effect is keyed on requestFocus, so focus is requested only when the flag becomes true,
    // not on every recomposition.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            searchFocusRequester.requestFocus()
        }
    }
    // This also runs on first composition, so a box created with isFocused false starts by
    // clearing whatever focus the screen holds.
    LaunchedEffect(isFocused) {
        if (!isFocused) {
            focusManager.clearFocus()
        }
    }

    // Kept outside the effect so the cycle position survives effect restarts.
    val animatedPlaceholderIndex = remember { mutableIntStateOf(0) }
    val animatedPlaceholderText = remember { mutableStateOf("") }
    val animatedPlaceholders = stringArrayResource(R.array.animated_placeholders)

    // The effect exists only while the flag is true. Turning the flag off removes it from
    // composition and cancels its coroutine.
    if (showPlaceholderAnimation) {
        LaunchedEffect(animatedPlaceholders) {
            SearchPlaceholderAnimation(
                animatedPlaceholders,
                animatedPlaceholderIndex,
                animatedPlaceholderText
            ).invoke()
        }
    }

    // When isFullWidth holds, ConditionalModifier is handed to conditional, and it is applied
    // after the background.
    val containerModifier = modifier
        .background(colors.containerColor())
        .conditional(isFullWidth, ConditionalModifier)

    val spacing = LocalSuperImages.current.spacing
    // The set is rebuilt on each recomposition. Its margins come from the theme's spacing.
    val constraintSet = ConstraintSet {
        val statusBar = createRefFor(SearchBoxLayoutId.STATUS_BAR_PLACEHOLDER)
        val searchBox = createRefFor(SearchBoxLayoutId.SEARCH_BOX)
        constrain(statusBar) {
            top.linkTo(parent.top)
        }
        constrain(searchBox) {
            // Medium spacing separates the row from the spacer above and from the container bottom
            // below.
            top.linkTo(statusBar.bottom, margin = spacing.medium)
            bottom.linkTo(parent.bottom, margin = spacing.medium)
        }
    }

    ConstraintLayout(constraintSet = constraintSet, modifier = containerModifier) {
        // The spacer exists only when showStatusBar is set. It takes the status bar inset height
        // only when applyStatusBarPadding is also set.
        if (showStatusBar) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .layoutId(SearchBoxLayoutId.STATUS_BAR_PLACEHOLDER)
                    .conditional(applyStatusBarPadding) { statusBarsPadding() }
            )
        }
        // Three search types skip the 16 dp side padding. For example, DASHBOARD draws the row
        // flush with the container edges.
        Row(
            Modifier
                .layoutId(SearchBoxLayoutId.SEARCH_BOX)
                .conditional(
                    searchType != SearchType.RESERVATION_DETAILS &&
                        searchType != SearchType.PURCHASE_PAYMENT_HISTORY &&
                        searchType != SearchType.DASHBOARD
                ) { padding(horizontal = 16.dp) }
        ) {
            // Focus is cleared before navigating up, so it does not stay on the field while
            // leaving.
            AnimatedVisibility(visible = showBackButton) {
                IconButton(
                    onClick = {
                        focusManager.clearFocus()
                        navigator.navigateUp()
                    }
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = colors.iconColor()
                    )
                }
            }

            // With the animation on, the animated text is formatted into the animated_search_text
            // resource. Otherwise the plain search string is shown.
            val currentPlaceholder = if (showPlaceholderAnimation) {
                stringResource(R.string.animated_search_text, animatedPlaceholderText.value)
            } else {
                stringResource(R.string.search)
            }

            // clip comes before background, so the fill takes the rounded shape with 70 percent
            // corners.
            SearchTextField(
                Modifier
                    .weight(1f)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused && !isFocused) {
                            // Focus that arrives while isFocused is false is treated as a request
                            // to open search. onFocused handles it if given. Otherwise focus is
                            // dropped and the search screen for searchType is opened.
                            if (onFocused != null) {
                                onFocused()
                            } else {
                                focusManager.clearFocus()
                                navigator.navigateToSearch(searchType)
                            }
                        }
                    }
                    .focusRequester(searchFocusRequester)
                    .clip(RoundedCornerShape(70))
                    .background(colors.textFieldContainerColor()),
                query,
                currentPlaceholder,
                enabled,
                { searchQuery ->
                    onQueryChanged(searchQuery)
                    // The caller receives the text first, and then the results for that same text
                    // are opened.
                    navigator.navigateToSearchResults(searchQuery)
                },
                { newQuery ->
                    if (newQuery != query) {
                        // Unchanged text is not reported, so the caller gets no redundant update.
                        onQueryChanged(newQuery)
                    }
                    // On DASHBOARD, any text callback redirects to the search screen instead of
                    // editing in place.
                    if (searchType == SearchType.DASHBOARD) {
                        focusManager.clearFocus()
                        navigator.navigateToSearch(searchType)
                    }
                },
                TextStyle(color = colors.textColor()),
                colors.placeholderColor(),
                colors.iconColor(),
                interactionSource,
                colors.cursorColor(),
            )

            // Clearing resets the query to empty, drops focus and navigates up, so it also leaves
            // the current screen.
            AnimatedVisibility(visible = showClearButton) {
                IconButton(
                    onClick = {
                        onQueryChanged("")
                        focusManager.clearFocus()
                        navigator.navigateUp()
                    }
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}
