/*
 * Draws a selectable list row with a check box, a circular avatar, a one-line title, an optional
 * amount and trailing slots at the end. debtInputRow chooses between editableAvatar and
 * drawAvatar, and it sends the check box and row clicks to the caller's callbacks. Both clicks are
 * ignored while the row is disabled. drawAvatar loads the picture asynchronously over a coloured
 * circle.
 */
package app.debt.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.checkbox.AnimatedCheckBox
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import app.ui.extensions.parseColor
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * The uid argument goes to parseColor to pick the background colour, and isOriginator is used only
 * by defaultPlaceholder.
 */
@Composable
fun drawAvatar(uid: String?, isOriginator: Boolean, imageUrl: String?) {
    val shape = CircleShape
    // Falls back to the theme colour when no colour string is given
    val backgroundColor = uid?.let { parseColor(it) }
    // Clip comes first, so the background and the image are both cut to the same 44 dp circle that
    // the 1 dp border outlines.
    Box(
        modifier = Modifier
            .clip(shape)
            .background(backgroundColor ?: LocalAppColors.current.surface.primary)
            .border(1.dp, LocalAppColors.current.border.primary, shape)
            .size(44.dp)
            .defaultPlaceholder(isOriginator, shape),
        contentAlignment = Alignment.TopStart
    ) {
        // The Coil request for imageUrl keeps the image in the disk cache and crossfades it in
        // when it arrives.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()
        // The same placeholder painter shows while the image loads and if loading fails, and Crop
        // fills the whole circle, cutting off whatever overflows it.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(),
            placeholder = painterResource(LocalSuperImages.current.avatar.placeholder),
            error = painterResource(LocalSuperImages.current.avatar.placeholder),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * isDimmed halves the alpha of the left part only, not the trailing slots. isDisabled blocks
 * clicks and also drives the placeholder modifiers. isLoading reaches only the check box's
 * isEnabled.
 */
@Composable
fun debtInputRow(
    isLoading: Boolean = true,
    isSelected: Boolean,
    avatarColor: String?,
    imageUrl: String?,
    title: String,
    amount: String?,
    isDisabled: Boolean = false,
    isDimmed: Boolean = false,
    isEditable: Boolean = false,
    type: (@Composable () -> Unit)? = null,
    categories: (@Composable () -> Unit)? = null,
    onSelectClick: () -> Unit,
    onAvatarClick: (() -> Unit)? = null,
    onItemClick: (() -> Unit)? = null
) {
    // The main Row is pinned to the start and the trailing slot Box to the end of the same
    // full-width Box, so the two layers overlap rather than sharing the width.
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .alpha(if (isDimmed) 0.5f else 1.0f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clicks are ignored while the row is disabled
            val onCheckClick = remember(isDisabled, onSelectClick) {
                { if (!isDisabled) onSelectClick() }
            }
            // The check box click goes through the remembered onCheckClick, which is rebuilt only
            // when isDisabled or onSelectClick changes.
            AnimatedCheckBox(
                modifier = Modifier
                    .clickable(onCheckClick, true)
                    .size(LocalSuperSizes.current.icon.medium),
                isChecked = isSelected,
                isEnabled = isLoading
            )
            Spacer(modifier = Modifier.width(LocalSuperSizes.current.spacing.small))
            // The same guard applies to the row click, and when onItemClick is null the click does
            // nothing.
            val onRowClick = remember(isDisabled, onItemClick) {
                { if (!isDisabled) onItemClick?.invoke() }
            }
            Row(
                modifier = Modifier.clickable(onRowClick, true),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // editableAvatar takes a non-null string, so a null imageUrl is passed as empty.
                // drawAvatar gets avatarColor as its colour string and isDisabled in the
                // isOriginator position.
                if (isEditable) {
                    editableAvatar(imageUrl ?: "", isDisabled, onAvatarClick)
                } else {
                    drawAvatar(avatarColor, isDisabled, imageUrl)
                }
                Spacer(modifier = Modifier.width(LocalSuperSizes.current.spacing.small))
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title and the amount are each limited to 40 percent of the available
                    // width and to one line, ending in an ellipsis when longer.
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth(0.4f)
                            .defaultPlaceholder(isDisabled, CircleShape),
                        color = LocalAppColors.current.text.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalSuperTypography.current.bodyText1
                    )
                    // When amount is null, only the title is drawn.
                    if (amount != null) {
                        Text(
                            text = amount,
                            modifier = Modifier
                                .fillMaxWidth(0.4f)
                                .defaultPlaceholder(isDisabled, CircleShape),
                            color = LocalAppColors.current.text.secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalSuperTypography.current.bodyText2
                        )
                    }
                }
                Spacer(modifier = Modifier.width(LocalSuperSizes.current.spacing.small))
            }
        }
        // Both slots sit in one Box with no arrangement, so when both are given, type is drawn
        // over categories.
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            if (categories != null) {
                categories()
            }
            if (type != null) {
                type()
            }
        }
    }
}
