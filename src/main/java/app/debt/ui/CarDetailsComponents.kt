/*
 * Draws the details of one car penalty entry and its helper rows with Jetpack Compose, where
 * carDetailsSection places a selector, texts and a price badge and calls expirationDateRow and
 * penaltyPrice itself. infoRow is a separate title and value row. No state is kept here beyond
 * remembered interaction sources: data arrives as parameters, and every tap goes back to the
 * caller through a lambda. Each element passes the shared isPlaceholder flag to
 * defaultPlaceholder, so one boolean switches the whole layout into its placeholder form.
 */
package app.debt.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.sizes.SuperTheme
import app.ui.checkbox.AnimatedCheckBox as selectionCheckbox
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.R

/**
 * Several controls depend on penaltyPrice: when it is null, the selector is drawn at half opacity,
 * taps on it are ignored and no price badge is shown. expirationDate decides which date line
 * appears. The photo and video link needs both showPhotoVideo and a non-null onPhotoVideoClick.
 */
@Composable
internal fun carDetailsSection(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    penaltyNumber: String,
    expirationDate: String? = null,
    lastPayDate: String,
    isCollapsed: Boolean,
    penaltyPrice: String?,
    isPlaceholder: Boolean,
    showPending: Boolean,
    showPhotoVideo: Boolean,
    onPendingClicked: () -> Unit,
    onSelectClick: () -> Unit,
    onPhotoVideoClick: (() -> Unit)? = null,
    onCollapsedClick: () -> Unit,
) {
    // The two inner rows are placed on their own inside this Box. One is anchored at the start and
    // one at the end, and both are centred vertically, so their widths are not shared out between
    // them.
    Box(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The interaction source is remembered so the same instance lives across
            // recompositions, and indication = null removes the press ripple. Role.Checkbox still
            // exposes the control to accessibility services as a checkbox.
            selectionCheckbox(
                Modifier
                    .alpha(if (penaltyPrice == null) 0.5f else 1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        role = Role.Checkbox,
                    ) {
                        // Only items with a price can be selected
                        if (penaltyPrice != null) {
                            onSelectClick()
                        }
                    }
                    .size(SuperTheme.sizes.icon.selector),
                penaltyPrice != null,
                isSelected,
                1f,
            )
            // Stacks the penalty number line, one date line and the optional photo and video link,
            // with extra-small spacing between them.
            Column(
                verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.extraSmall),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.extraSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = penaltyNumber,
                        modifier = Modifier.defaultPlaceholder(isPlaceholder, CircleShape),
                        color = SuperTheme.colors.text.secondary,
                        style = SuperTheme.typography.bodyText1,
                    )
                    // The pending label gets the same circular placeholder as the number, and its
                    // tap goes straight to onPendingClicked.
                    if (showPending) {
                        pendingLabel(Modifier.defaultPlaceholder(isPlaceholder, CircleShape)) {
                            onPendingClicked()
                        }
                    }
                }
                // Exactly one date line is shown. A non-null expirationDate uses the icon row;
                // otherwise lastPayDate is put into the last-pay-date string resource as its
                // format argument.
                if (expirationDate != null) {
                    expirationDateRow(expirationDate, isPlaceholder)
                } else {
                    Text(
                        text = stringResource(
                            R.string.car_template_details_screen_last_pay_date_text,
                            lastPayDate
                        ),
                        modifier = Modifier.defaultPlaceholder(isPlaceholder, CircleShape),
                        color = SuperTheme.colors.text.secondary,
                        style = SuperTheme.typography.bodyText5,
                    )
                }
                // Both checks must pass for the link to appear. With showPhotoVideo true and a
                // null callback, nothing is drawn, because there would be nothing to call on tap.
                if (showPhotoVideo) {
                    if (onPhotoVideoClick != null) {
                        // Padding comes before clickable in the chain, so the top gap is outside
                        // the tap area. The placeholder is applied last, covering the icon and the
                        // text together.
                        Row(
                            modifier = Modifier
                                .padding(top = SuperTheme.sizes.spacing.extraSmall)
                                .clickable { onPhotoVideoClick() }
                                .defaultPlaceholder(
                                    isPlaceholder,
                                    RoundedCornerShape(SuperTheme.sizes.spacing.small)
                                ),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_surveliance_camera),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                                tint = SuperTheme.colors.brand.primary,
                            )
                            Text(
                                text = stringResource(R.string.car_template_details_photo_video),
                                modifier = Modifier
                                    .padding(start = SuperTheme.sizes.spacing.small)
                                    .align(Alignment.CenterVertically),
                                color = SuperTheme.colors.brand.primary,
                                style = SuperTheme.typography.bodyText1,
                            )
                        }
                    }
                }
            }
        }
        // The trailing group holds the optional price badge followed by the collapse toggle, and
        // the toggle is always drawn.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium),
        ) {
            if (penaltyPrice != null) {
                // The null check smart-casts the parameter to String. Since String has no invoke
                // operator, this call resolves to the penaltyPrice composable below rather than to
                // the parameter of the same name.
                penaltyPrice(penaltyPrice, isPlaceholder)
            }
            CollapsedButtonComponent(isCollapsed, isPlaceholder, onCollapsedClick)
        }
    }
}

/**
 * Shows a secondary-coloured title above a primary-coloured value, both inset by large horizontal
 * padding across the full width.
 */
@Composable
internal fun infoRow(
    modifier: Modifier,
    title: String,
    value: String,
    subtitle: String? = null,
    onInfoClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = SuperTheme.sizes.spacing.large)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.extraSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = SuperTheme.colors.text.secondary,
                style = SuperTheme.typography.bodyText5,
            )
            // Only whether subtitle is present is used here: its text is not drawn, and a non-null
            // subtitle just adds the 18 dp info icon after the title.
            if (subtitle != null) {
                Image(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // The safe call makes the icon a no-op when no onInfoClick is given,
                            // even though the icon itself is still shown.
                            onInfoClick?.invoke()
                        },
                )
            }
        }
        Text(
            text = value,
            color = SuperTheme.colors.text.primary,
            style = SuperTheme.typography.bodyText1,
        )
    }
}

/**
 * Pairs the expiration icon, tinted in the brand colour, with the date text. The placeholder wraps
 * the whole row in a small rounded shape instead of masking each child separately.
 */
@Composable
internal fun expirationDateRow(
    expirationDate: String,
    isPlaceholder: Boolean
) {
    Row(
        modifier = Modifier.defaultPlaceholder(
            isPlaceholder,
            RoundedCornerShape(SuperTheme.sizes.spacing.small)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_expiration_date),
            contentDescription = null,
            tint = SuperTheme.colors.brand.primary,
        )
        Text(
            text = expirationDate,
            color = SuperTheme.colors.text.primary,
            style = SuperTheme.typography.bodyText5
        )
    }
}

/**
 * Draws the price as a badge with a rounded danger background.
 */
@Composable
internal fun penaltyPrice(
    price: String,
    isPlaceholder: Boolean
) {
    // The clip comes before background so the fill takes the rounded shape; reversing them would
    // paint square corners. The placeholder uses the same radius, so the masked and real badge
    // have the same outline.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(SuperTheme.sizes.radius.small))
            .background(SuperTheme.colors.background.danger)
            .defaultPlaceholder(
                isPlaceholder,
                RoundedCornerShape(SuperTheme.sizes.radius.small)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The price is inserted as the argument of a string resource. A price of "50" is formatted
        // into that resource's pattern rather than shown bare, and padding inside the badge sets
        // its size around the text.
        Text(
            text = stringResource(R.string.car_template_details_screen_penalty_price, price),
            modifier = Modifier.padding(
                horizontal = SuperTheme.sizes.spacing.medium,
                vertical = SuperTheme.sizes.spacing.small
            ),
            color = SuperTheme.colors.danger.primary,
            style = SuperTheme.typography.bodyText1,
        )
    }
}
