/*
 * Lays out checkout input items side by side in one row, each rendered as a LabeledActionButton.
 * Items with a critical error or missing keys get a tappable info icon as leading content, and any
 * item with an icon URL shows a 34dp network image. Both the button and the info icon pass the
 * item's type to their own callback and do nothing when the type is null. A single isSelected flag
 * applies to every button in the row.
 */
package payments.options.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import checkout.screen.CheckoutScreenInputType
import checkout.screen.CheckoutScreenInputItemModel as CheckoutScreenItem
import ge.tnet.superapp.R
import ge.tnet.superapp.core.api.model.image.ImageType
import image.NetworkImage
import app.ui.extensions.clickableItem
import app.superapp.ui.LabeledActionButton

@Composable
fun PaymentOptionList(
    inputs: List<CheckoutScreenItem>,
    isSelected: Boolean = false,
    onClick: (CheckoutScreenInputType) -> Unit,
    onInfoClick: (CheckoutScreenInputType) -> Unit = IgnoreClickHandler
) {
    val paddings = LocalSuperImages.current.spacing
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = paddings.itemSpacing)
    ) {
        inputs.forEachIndexed { index, screenInput ->
            // Even items take the wider share of the row.
            val minWidth = if (index % 2 == 0) {
                0.6f
            } else {
                0.4f
            }
            
            // Weights are relative, so two items split the row 60/40. With three items the weights
            // 0.6, 0.4 and 0.6 sum to 1.6, which gives shares of 3/8, 2/8 and 3/8.
            Box(modifier = Modifier.weight(minWidth)) {
                // Evaluates to null when the item has neither a critical error nor missing keys,
                // so no leading content is passed to the button.
                val iconLeading =
                    if (screenInput.criticalError != null || screenInput.isMissingKeys) {
                        @Composable {
                            // The click action is remembered per item and handler, so
                            // recomposition reuses one OnOptionClickAction until either of them
                            // changes. It calls onInfoClick, not onClick.
                            Box(
                                modifier = Modifier
                                    .padding(LocalSuperImages.current.spacing.edgeSpacing)
                                    .clickableItem(
                                        remember(screenInput, onInfoClick) {
                                            OnOptionClickAction(screenInput, onInfoClick)
                                        },
                                        true
                                    )
                            ) {
                                Icon(
                                    painterResource(R.drawable.ic_info),
                                    contentDescription = null,
                                    tint = if (screenInput.errorEnforced) {
                                        // errorEnforced switches the icon tint from the subtle
                                        // content colour to the error colour.
                                        LocalSuperColors.current.error.primary
                                    } else {
                                        LocalSuperColors.current.content.subtle
                                    }
                                )
                            }
                        }
                    } else {
                        null
                    }
                
                // The icon slot is always passed but emits nothing when the item has no icon URL.
                val iconContent: @Composable () -> Unit = {
                    screenInput.icon?.let {
                        Box(modifier = Modifier.size(34.dp)) {
                            NetworkImage(
                                url = it,
                                size = 34.dp,
                                imageType = ImageType.SQUARE,
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
                
                // A null value becomes an empty string, enabled comes from the item, and
                // clickability is fixed to true.
                LabeledActionButton(
                    isSelected = isSelected,
                    label = screenInput.title,
                    value = screenInput.value.orEmpty(),
                    content = iconLeading,
                    icon = iconContent,
                    enabled = screenInput.enabled,
                    isClickable = true,
                    onClick = {
                        screenInput.type?.let {
                            // Items without a type ignore taps, the same rule OnOptionClickAction
                            // applies to info clicks.
                            onClick(it)
                        }
                    }
                )
            }
        }
    }
}
