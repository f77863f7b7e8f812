/*
 * Draws a selectable card for one provider option from a
 * VinProviderSimpleSelectionSectionStateModel. ConfigScreen lays out a logo image, then a row
 * holding the price and description texts, a vertical divider and a radio button. A tap on the
 * card and a tap on the radio button both call onCheckActionClicked with the state's id, so the
 * caller owns the selection and decides what changes. While displayPlaceholder is true, the image,
 * texts and button are drawn through defaultPlaceholder, so the layout can show before data
 * arrives.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import extensions.highlightPrice
import app.ui.extensions.appClickable
import app.ui.extensions.defaultPlaceholder
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimens
import app.theme.sizes.LocalImages
import app.theme.sizes.LocalTypography
import car.vin.selection.VinProviderSimpleSelectionSectionStateModel

/**
 * Stacks two texts spaced by itemGap: the subtitle, passed through highlightPrice at bodyText5's
 * font size, sits above the title in bodyText1.
 */
@Composable
fun ConfigRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    displayPlaceholder: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.itemGap)
    ) {
        Text(
            modifier = Modifier.defaultPlaceholder(visible = displayPlaceholder),
            text = subtitle.highlightPrice(LocalTypography.current.bodyText5.fontSize),
            color = LocalColors.current.text.primary,
            style = LocalTypography.current.bodyText5
        )
        Text(
            modifier = Modifier.defaultPlaceholder(visible = displayPlaceholder),
            text = title,
            color = LocalColors.current.text.primary,
            style = LocalTypography.current.bodyText1
        )
    }
}

/**
 * Loads an image from the URL string passed as title. The same square placeholder shows while
 * loading and on failure, and the image is kept between 40 and 88 dp wide and 16 and 40 dp high,
 * scaled to fit inside those bounds.
 */
@Composable
fun ConfigHeader(modifier: Modifier = Modifier, title: String) {
    AsyncImage(
        model = title,
        contentDescription = null,
        modifier = modifier.widthIn(min = 40.dp, max = 88.dp).heightIn(min = 16.dp, max = 40.dp),
        placeholder = painterResource(LocalImages.current.placeholders.square),
        error = painterResource(LocalImages.current.placeholders.square),
        contentScale = ContentScale.Fit
    )
}

/**
 * A 34 dp radio button whose checked and enabled states come straight from the caller. When
 * disabled, it uses the brand colour at 30% alpha, whether it is selected or not.
 */
@Composable
fun ConfigButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean,
    displayPlaceholder: Boolean,
    onClick: () -> Unit
) {
    RadioButton(
        modifier =
            modifier
                .defaultPlaceholder(visible = displayPlaceholder)
                .size(34.dp),
        selected = checked,
        onClick = onClick,
        enabled = enabled,
        colors =
            RadioButtonDefaults.colors(
                selectedColor = LocalColors.current.brand.primary,
                unselectedColor = LocalColors.current.text.secondary,
                disabledColor = LocalColors.current.brand.primary.copy(alpha = 0.3f)
            )
    )
}

@Composable
fun ConfigScreen(
    modifier: Modifier = Modifier,
    configurationState: VinProviderSimpleSelectionSectionStateModel,
    onCheckActionClicked: (String) -> Unit
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(LocalDimens.current.radius.card))
                .background(LocalColors.current.background.primary)
                .appClickable({
                    // The whole card is a tap target, so tapping anywhere on it reports the same
                    // id as the radio button does.
                    onCheckActionClicked(configurationState.id)
                }, true)
                .padding(LocalDimens.current.spacing.contentPadding),
    ) {
        // A null imageUrl becomes an empty string, since ConfigHeader takes a non-null model
        // string.
        ConfigHeader(
            modifier =
                Modifier.defaultPlaceholder(
                    visible = configurationState.displayPlaceholder
                ),
            title = configurationState.imageUrl.orEmpty()
        )
        // Intrinsic height lets the divider fill the height of the texts
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.itemGap)
        ) {
            // The price is shown as the upper, highlighted line and the description below it; a
            // null description becomes empty text.
            ConfigRow(
                title = configurationState.vinProviderDescription.orEmpty(),
                subtitle = configurationState.price,
                displayPlaceholder = configurationState.displayPlaceholder
            )
            Divider(
                modifier = Modifier.fillMaxHeight().width(LocalDimens.current.sizes.dividerWidth),
                color = LocalColors.current.stroke.primary
            )
            // Selected and enabled states are read from the model, and the button does not toggle
            // itself, so it only changes when the caller updates isProviderSelected.
            ConfigButton(
                checked = configurationState.isProviderSelected,
                enabled = configurationState.isProviderSelectionEnabled,
                displayPlaceholder = configurationState.displayPlaceholder,
                onClick = {
                    onCheckActionClicked(configurationState.id)
                }
            )
        }
    }
}
