package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimensions
import app.theme.sizes.LocalSuperTypography
import components.PendingIndicator
import ge.tnet.superapp.R

/**
 * A selectable card (written from the car fines screen's call): a checkbox, the [title] with its
 * [secondaryText] and [additionalText] (the last pay date), the [amount], and the photo/video link
 * while [isMediaEnabled]. A pending item shows the pending indicator in place of its checkbox; a tap
 * on it reports [onPendingClicked]. Without an amount the item cannot be checked.
 */
@Composable
fun TitledCard(
    checked: Boolean,
    title: String,
    secondaryText: String?,
    additionalText: String,
    isCollapsed: Boolean,
    amount: String?,
    enabled: Boolean,
    isPending: Boolean,
    isMediaEnabled: Boolean,
    onPendingClicked: () -> Unit,
    onCheckedChange: () -> Unit,
    onMediaClicked: () -> Unit,
    onClick: () -> Unit,
) {
    val spacing = LocalSuperDimensions.current.spacing
    val colors = LocalSuperColors.current
    val typography = LocalSuperTypography.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick() },
        horizontalArrangement = Arrangement.spacedBy(spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isPending) {
            PendingIndicator(Modifier.size(LocalSuperDimensions.current.sizes.icon).clickable { onPendingClicked() })
        } else {
            SuperCheckbox(
                checked = checked,
                checkedColor = colors.text.primary,
                uncheckedColor = colors.text.secondary,
                onCheckedChange = { if (enabled && amount != null) onCheckedChange() },
            )
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.extraSmall)) {
            Text(text = title, color = colors.text.primary, style = typography.body)
            secondaryText?.let { Text(text = it, color = colors.text.secondary, style = typography.body) }
            Text(
                text = stringResource(R.string.car_template_details_screen_last_pay_date_text, additionalText),
                color = colors.text.secondary,
                style = typography.body,
            )
            if (isMediaEnabled) {
                Text(
                    text = stringResource(R.string.car_template_details_photo_video),
                    modifier = Modifier.clickable { onMediaClicked() },
                    color = colors.text.primary,
                    style = typography.body,
                )
            }
        }
        amount?.let {
            Text(
                text = stringResource(R.string.car_template_details_screen_penalty_price, it),
                color = colors.error.primary,
                style = typography.body,
            )
        }
    }
}

/** A checkbox drawn in its partly-selected state; its taps are the caller's (written from its call). */
@Composable
fun IndeterminateCheckBox(modifier: Modifier = Modifier) {
    TriStateCheckbox(state = ToggleableState.Indeterminate, onClick = null, modifier = modifier)
}
