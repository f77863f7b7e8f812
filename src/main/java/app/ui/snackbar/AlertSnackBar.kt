/*
 * Draws a Snackbar alert whose shape and text layout depend on AlertSnackBarType. SMALL_ERROR
 * gives a narrow-margin pill with just the title, and any other type gives a card-cornered box
 * with a title and an optional description. Title, icon and colours default to the generic error
 * string, the alert icon and the theme error colours read from the Local composition values, so
 * callers override only what differs. The icon sits to the left of a text column, vertically
 * centred in a full-width row.
 */
package app.ui.snackbar

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

@Composable
@SuppressLint("ResourceAsColor")
fun AlertSnackBar(
    type: AlertSnackBarType,
    title: String = stringResource(R.string.error_alert),
    description: String? = null,
    @DrawableRes icon: Int = R.drawable.ic_alert,
    backgroundColor: Color = LocalSuperColors.current.alert.error,
    contentColor: Color = LocalSuperColors.current.status.onError,
) {
    // Passed to Snackbar as its contentColor; the texts below set contentColor explicitly, and the
    // Image draws its painter without any tint.
    val tintColor = LocalSuperColors.current.icon.primary

    val padding = if (type == AlertSnackBarType.SMALL_ERROR) {
        LocalSuperImages.current.spacing.compactHorizontal
    } else {
        LocalSuperImages.current.spacing.snackBarHorizontal
    }

    // The small variant is drawn as a pill
    val cornerRadius = if (type == AlertSnackBarType.SMALL_ERROR) {
        // A fixed radius rather than a theme value, so the pill shape does not follow the theme's
        // card corner size.
        60.dp
    } else {
        LocalSuperImages.current.cornerRadius.card
    }

    // The 50 dp top padding pushes the bar down from the top of its host, and clip follows padding
    // so the rounding applies to the bar itself, not to the margin.
    Snackbar(
        modifier = Modifier
            .padding(
                start = padding,
                top = 50.dp,
                end = padding,
            )
            .clip(RoundedCornerShape(cornerRadius)),
        backgroundColor = backgroundColor,
        contentColor = tintColor,
    ) {
        Row(
            modifier = Modifier
                .padding(LocalSuperImages.current.spacing.iconGap)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
            )

            Spacer(
                modifier = Modifier.width(LocalSuperImages.current.spacing.iconGap),
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.textGap),
            ) {
                when (type) {
                    // The small title mixes three theme styles (body font size, heading weight and
                    // caption font family), and any description passed in is ignored here.
                    AlertSnackBarType.SMALL_ERROR -> {
                        Text(
                            text = title,
                            color = contentColor,
                            fontSize = LocalSuperTypography.current.body.fontSize,
                            fontWeight = LocalSuperTypography.current.heading.fontWeight,
                            fontFamily = LocalSuperTypography.current.caption.fontFamily,
                        )
                    }

                    else -> {
                        Text(
                            text = title,
                            color = contentColor,
                            style = LocalSuperTypography.current.subtitle,
                        )
                        // A null description omits the second line, so the column then holds only
                        // the title and spacedBy adds no gap.
                        description?.let {
                            Text(
                                text = description,
                                color = contentColor,
                                style = LocalSuperTypography.current.body,
                            )
                        }
                    }
                }
            }
        }
    }
}
