/*
 * Renders one saved address as a row with a title, the address text, an optional default-address
 * badge and an optional dotted divider below. The isSelected parameter switches between two modes.
 * In selection mode a radio button appears, and both the whole item and the radio button call
 * onAddressClick, while the menu icon is hidden. Otherwise the item ignores taps, and a trailing
 * menu icon calls onMenuIconClick. Whether the radio button is checked comes from comparing
 * addressId with selectedAddressId, so the caller only has to track one selected id.
 */
package address

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import theme.AppTheme
import app.ui.DottedLine
import ge.tnet.superapp.R

/**
 * The modifier parameter is applied to the inner Row, not the outer clickable Column, so caller
 * padding or sizing changes the content row while the tap area still spans the full width.
 */
@Composable
fun AddressItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    selectedAddressId: String,
    title: String,
    address: String,
    isDefaultAddress: Boolean,
    addressId: String,
    showDivider: Boolean = false,
    onAddressClick: () -> Unit,
    onMenuIconClick: (() -> Unit)? = null
) {
    // With indication set to null, taps on the item show no ripple. The interaction source is
    // remembered so it stays the same across recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    // The whole item only reacts to clicks in selection mode
                    if (isSelected) {
                        onAddressClick()
                    }
                }
            )
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimens.spacing.contentPadding),
        ) {
            if (isSelected) {
                // This local hides the mode flag only inside this if block. For example, with
                // addressId "a" and selectedAddressId "a" the button is checked, and with
                // selectedAddressId "b" it is not.
                val isSelected = addressId == selectedAddressId
                // The radio button calls onAddressClick itself, so tapping the button and tapping
                // elsewhere on the item reach the same callback.
                RadioButton(
                    selected = isSelected,
                    onClick = {
                        onAddressClick()
                    },
                    modifier = Modifier,
                    enabled = true,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = AppTheme.colors.brand.accent,
                        unselectedColor = AppTheme.colors.content.secondary,
                        disabledColor = AppTheme.colors.content.secondary
                    )
                )
            }
            Column(modifier = Modifier
                .padding(start = AppTheme.dimens.spacing.contentPadding)) {
                // Both texts take 75 percent of the column's maximum width and are cut to one line
                // with an ellipsis, leaving room for the trailing icons.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(0.75f),
                    color = AppTheme.colors.content.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.subtitle
                )
                Text(
                    text = address,
                    modifier = Modifier.fillMaxWidth(0.75f),
                    color = AppTheme.colors.content.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
            }
            // The weighted Spacer takes all leftover width in the Row, which pushes the badge and
            // the menu icon to the end.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier,
            ) {
                // The badge depends only on isDefaultAddress, so it shows in both modes.
                if (isDefaultAddress) {
                    Box(
                        modifier = Modifier
                            .size(AppTheme.dimens.sizes.iconContainer)
                            .clip(CircleShape)
                            .background(AppTheme.colors.brand.accentBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_make_fav),
                            contentDescription = null,
                            tint = AppTheme.colors.brand.accent
                        )
                    }
                    Spacer(modifier = Modifier.width(AppTheme.dimens.spacing.iconSpacing))
                }
                // Here isSelected is the parameter again, because the local comparison above is
                // scoped to the earlier if block. So the menu icon appears only outside selection
                // mode.
                if (!isSelected) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_horizontal_more),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(AppTheme.colors.icon.background)
                            .clickable {
                                // With the ?. call, a tap does nothing when no callback was
                                // passed, which is the default.
                                onMenuIconClick?.invoke()
                            },
                    )
                }
            }
        }
        // The divider sits inside the outer Column below the Row, so it spans the full width and
        // is part of the tap area.
        if (showDivider) DottedLine()
    }
}
