/*
 * Renders an error banner from a BannerItem.ErrorBannerItem. When showPlaceholder is set it shows
 * the aliased melvevia placeholder composable instead; otherwise it draws a fixed-height rounded
 * card with an icon, a title and a description, stacked and centred. Each of these three pieces is
 * picked by a separate when on errorType: DATE_EXPIRED gets calendar art and date-specific text,
 * and every other type falls back to generic info art and text. Sizes, colours and typography all
 * come from AppTheme.
 */
package app.ui.melvevia

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import banner.model.BannerItem
import banner.model.ErrorType as MelveViaErrorType
import ge.tnet.superapp.R
import melvevia.MelveViaError as MelveViaErrorPlaceholder
import theme.AppTheme

@Composable
@SuppressLint("ResourceAsColor")
fun MelveViaError(
    modifier: Modifier = Modifier,
    configuration: BannerItem.ErrorBannerItem,
) {
    // The modifier passed in is applied only to the card branch; the placeholder is drawn with its
    // own defaults.
    if (configuration.showPlaceholder) {
        MelveViaErrorPlaceholder()
    } else {
        // Padding comes before clip and background, so the coloured rounded card is inset by the
        // screen margin and the margin area stays uncoloured, while the horizontal-only padding
        // leaves the errorBannerHeight untouched.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .height(AppTheme.sizes.components.errorBannerHeight)
                .padding(
                    start = AppTheme.sizes.spacing.screenHorizontal,
                    end = AppTheme.sizes.spacing.screenHorizontal,
                )
                .clip(
                    RoundedCornerShape(
                        AppTheme.sizes.cornerRadius.card,
                    ),
                )
                .background(AppTheme.colors.status.errorContainer),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This when and the ones for title and description must be kept in step when a new
            // error type needs its own look, because an unlisted type silently gets the generic
            // branch in each.
            val iconRes = when (configuration.errorType) {
                MelveViaErrorType.DATE_EXPIRED -> R.drawable.ic_calendar
                else -> R.drawable.ic_info
            }

            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = AppTheme.colors.icon.primary,
            )

            Spacer(
                modifier = Modifier.height(
                    AppTheme.sizes.spacing.iconGap,
                ),
            )

            val title = when (configuration.errorType) {
                // The date fills the format argument of the title string; a null date is passed as
                // an empty string rather than failing.
                MelveViaErrorType.DATE_EXPIRED -> stringResource(
                    R.string.tech_inspection_date_expired_error_title,
                    configuration.date ?: "",
                )

                else -> stringResource(R.string.tech_inspection_error_title)
            }

            Text(
                text = title,
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )

            Spacer(
                modifier = Modifier.height(
                    AppTheme.sizes.spacing.textGap,
                ),
            )

            val description = when (configuration.errorType) {
                MelveViaErrorType.DATE_EXPIRED -> stringResource(
                    R.string.tech_inspection_date_expired_error_description,
                )

                else -> stringResource(R.string.tech_inspection_error_description)
            }

            Text(
                modifier = Modifier.padding(horizontal = AppTheme.sizes.spacing.textHorizontal),
                text = description,
                color = AppTheme.colors.text.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        }
    }
}
