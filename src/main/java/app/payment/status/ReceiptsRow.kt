/*
 * Shows a tappable "show receipts" row with an eye icon, a pluralized count label and an optional
 * info icon, but only for some card processing types. For all other types it emits nothing. Clicks
 * go straight to onClick, with no ripple or other press indication.
 */
package app.payment.status

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CardProcessingType

@Composable
internal fun ReceiptsRow(
    type: CardProcessingType,
    count: Int,
    showInfo: Boolean,
    onClick: () -> Unit,
) {
    // Five types render the row: PAYMENTS, TEMPLATE, GROUP, GROUPS_AND_TEMPLATES and CAR_TEMPLATE.
    // Any other type leaves the composable empty.
    if (type == CardProcessingType.PAYMENTS || type == CardProcessingType.TEMPLATE || type == CardProcessingType.GROUP || type == CardProcessingType.GROUPS_AND_TEMPLATES || type == CardProcessingType.CAR_TEMPLATE) {
        // Remembered so that the same interaction source survives recomposition. The clickable
        // overload that takes a null indication also requires an interaction source.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_eye_on),
                contentDescription = null,
                tint = LocalSuperColors.current.primary.base
            )
            // count selects the plural form and is also passed as the format argument, so a count
            // of 1 and a count of 3 can use different wording.
            Text(
                text = LocalContext.current.resources.getQuantityString(R.plurals.payments_show_receipts_title, count, count),
                style = LocalSuperTypography.current.headline3,
                color = LocalSuperColors.current.primary.base,
            )
            // When shown, the info icon sits after a small spacer and is tinted with the accent
            // colour instead of the primary colour.
            if (showInfo) {
                Spacer(modifier = Modifier.width(LocalSuperImages.current.dimens.spaceSmall))
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(LocalSuperImages.current.dimens.iconSize),
                    tint = LocalSuperColors.current.accent.base
                )
            }
        }
    }
}
