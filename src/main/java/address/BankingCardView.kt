/*
 * Draws a bordered, rounded card tile with the card number, expiration date, card-brand logo, an
 * optional favorite badge and an optional more button. Selection changes both the outline and the
 * fill color. Only the more button reports taps through onClickAction; the rest of the tile
 * ignores clicks.
 */
package address

import theme.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import ge.tnet.superapp.R
import ge.tnet.superapp.features.settings.api.models.galviZa.GalviZaType

@Composable
fun BankingCardView(
    cardNumber: String,
    cardType: GalviZaType,
    expirationDate: String,
    isFavorite: Boolean,
    isSelected: Boolean,
    showMore: Boolean,
    onClickAction: () -> Unit
) {
    // Border and background use the same rounded shape and corner radius, so the fill follows the
    // outline's corners.
    Box(
        modifier = Modifier
            .border(
                width = AppTheme.dimens.sizes.borderWidth,
                shape = RoundedCornerShape(AppTheme.dimens.corners.medium),
                color = if (isSelected) {
                    // A selected card gets the primary-colored outline; otherwise the neutral
                    // border color is used.
                    AppTheme.colors.primary.base
                } else {
                    AppTheme.colors.border.base
                }
            )
            .background(
                color = if (isSelected) {
                    // Selected fill is a translucent tint (alpha 0.3) of the light primary color
                    // instead of the base background.
                    AppTheme.colors.primary.light.copy(alpha = .3f)
                } else {
                    AppTheme.colors.background.base
                },
                shape = RoundedCornerShape(AppTheme.dimens.corners.medium)
            )
    ) {
        // Padding sits inside the border, and the two rows are separated by the medium spacing.
        Column(
            modifier = Modifier
                .padding(AppTheme.dimens.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = cardNumber,
                    style = AppTheme.typography.bodyText1,
                    color = AppTheme.colors.text.primary
                )
                // The weighted spacer takes the row's leftover width, pushing the badge and more
                // button to the far edge away from the card number.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The small trailing spacer is inside this branch, so a non-favorite card has
                    // no gap before the more button.
                    if (isFavorite) {
                        // Clip before background makes the badge circular; the favorite icon is
                        // centered on the circle and tinted with the base primary color.
                        Box(
                            modifier = Modifier
                                .size(AppTheme.dimens.sizes.iconSmall)
                                .clip(CircleShape)
                                .background(AppTheme.colors.primary.light),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painterResource(id = R.drawable.ic_make_fav),
                                contentDescription = null,
                                tint = AppTheme.colors.primary.base
                            )
                        }
                        Spacer(modifier = Modifier.width(AppTheme.dimens.spacing.small))
                    }
                    // Clip comes before clickable, so the tap area and its indication are bounded
                    // to the circle; this icon is the only click target in the tile and has no
                    // content description.
                    if (showMore) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_horizontal_more),
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(AppTheme.colors.background.light)
                                .clickable {
                                    onClickAction()
                                },
                        )
                    }
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = expirationDate,
                    style = AppTheme.typography.bodyText1,
                    color = AppTheme.colors.text.primary
                )
                // As in the top row, the weighted spacer pushes the brand logo to the trailing
                // edge opposite the expiration date.
                Spacer(modifier = Modifier.weight(1f))
                // The when is used as an expression, so it must cover every card type value;
                // adding a value to the type needs a new logo branch here.
                Image(
                    painter = when (cardType) {
                        GalviZaType.VISA -> painterResource(id = R.drawable.theme_util_ic_visa)
                        GalviZaType.MASTERCARD -> painterResource(id = R.drawable.theme_util_ic_mastercard)
                    },
                    contentDescription = null,
                    modifier = Modifier.padding(end = AppTheme.dimens.spacing.small)
                )
            }
        }
    }
}
