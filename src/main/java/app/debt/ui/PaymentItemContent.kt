/*
 * Draws one payment row for a merchant item: a leading round image, a service label with the item
 * title, and, when asked, a debt amount input on the right. DebtItem is the entry point and picks
 * between NetworkImage and the local ItemImage for the leading slot. Every element takes the same
 * isPlaceholder flag, so the whole row switches to a loading skeleton at once. User actions are
 * not handled here; they are passed up through the callbacks given to DebtItem.
 */
package app.debt.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import image.NetworkImage
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.ui.extensions.defaultPlaceholder
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse

/**
 * Draws the item's image inside a 34dp bordered circle, loaded with Coil and shown with the
 * theme's square placeholder while it loads or if it fails.
 */
@Composable
fun ItemImage(
    isPlaceholder: Boolean,
    item: PaymentsItemsResponse,
    ) {
    val context = LocalContext.current
    // Null when the item has no image; Coil treats null data as a failed request, so the error
    // painter is drawn instead.
    val image = item.image?.url
    val height = 34.dp

    // Clipping to CircleShape first keeps the square image corners hidden, and the thin border and
    // loading placeholder use the same circle so they line up with the clip.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(height)
            .border(
                LocalSuperSizes.current.border.thin,
                LocalSuperColors.current.border.primary,
                CircleShape
            )
            .defaultPlaceholder(isPlaceholder, shape = CircleShape)
    ) {
        // Disk caching lets a URL seen before load from disk, and crossfade animates the change
        // from the placeholder to the loaded image.
        val request = ImageRequest.Builder(context)
            .data(image)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()

        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(),
            placeholder = painterResource(LocalSuperImages.current.placeholder.square),
            error = painterResource(LocalSuperImages.current.placeholder.square),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Lays out a fixed 60dp row: a large start spacer, the leading image, then an inner row that holds
 * the text column and the optional debt input. Value changes, debt taps and error taps are only
 * forwarded to the caller, and the keyboard action clears focus here.
 */
@Composable
fun DebtItem(
    isPlaceholder: Boolean = false,
    item: PaymentsItemsResponse,
    showDebtRow: Boolean = false,
    isError: Boolean = false,
    isLocked: Boolean = false,
    value: String,
    debt: DebtModel,
    maxValue : Long,
    showImage: Boolean = false,
    onImageClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
    onDebtClicked: (String) -> Unit,
    onErrorClicked: () -> Unit,

) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition while it stays attached to the debt
    // input's modifier.
    val focusRequester = remember { FocusRequester() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(AppTheme.dimens.spacing.large))

        // Image
        if (showImage) {
            // An item without an image URL passes an empty string to NetworkImage.
            val image = item.image?.url ?: ""
            NetworkImage(
                url = image,
                modifier = Modifier
                    .defaultPlaceholder(isPlaceholder)
                    .let { if (onImageClick != null) it.clickable { onImageClick() } else it }
            )
        } else {
            ItemImage(isPlaceholder, item)
        }

        // Fills the width left after the spacer and image; SpaceBetween pushes the text column to
        // the start and the debt box to the end.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(start = AppTheme.dimens.spacing.medium, end = AppTheme.dimens.spacing.large),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The debt box has no weight, so it is measured first; as the only weighted child,
            // this column then takes all the remaining width whatever the 0.5 value is, and long
            // titles are cut off rather than pushing the input out.
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(end = AppTheme.dimens.spacing.medium),
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(R.string.manage_template_service),
                    color = AppTheme.colors.text.secondary,
                    style = AppTheme.typography.body,
                    modifier = Modifier.defaultPlaceholder(
                        isPlaceholder,
                        shape = RoundedCornerShape(AppTheme.dimens.radius.small)
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))

                Text(
                    text = item.title,
                    color = AppTheme.colors.text.secondary,
                    style = AppTheme.typography.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.defaultPlaceholder(
                        isPlaceholder,
                        shape = RoundedCornerShape(AppTheme.dimens.radius.small)
                    )
                )

            }

            // When false, the row shows only the image and the two texts.
            if (showDebtRow) {
                Box(
                    modifier = Modifier.defaultPlaceholder(
                        isPlaceholder,
                        shape = RoundedCornerShape(AppTheme.dimens.radius.small)
                    )
                ) {

                    DebtInputAnimatedComponent(
                        modifier = Modifier.focusRequester(focusRequester),
                        value = value,
                        onValueChange = {
                            onValueChange.invoke(it)
                        },
                        displayDebt = debt.displayText,
                        textColor = if (isError) AppTheme.colors.error.primary else Color.Unspecified,
                        debtId = debt.debt,
                        isEditable = isLocked,
                        onDebtClicked = {
                            onDebtClicked.invoke(it)
                        },
                        onActionClicked = {
                            focusManager.clearFocus(false)
                        },
                        onErrorClicked = onErrorClicked
                    )


                }
            }
        }

    }
}
