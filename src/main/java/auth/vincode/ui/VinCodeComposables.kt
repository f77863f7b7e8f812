/*
 * Draws a rounded section with a VIN chip above a list of label and value rows.
 * ConfigurationSection reads a CarVinDetailsSummarySectionStateModel and passes its VIN to
 * VinCodeRow and its car details to ItemList, which renders one VinCodeInputRow per entry. The
 * state's displayPlaceholder flag is passed down, so the chip and every row text turn their
 * placeholder on or off together.
 */
package auth.vincode.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui.Surface
import app.ui.extensions.defaultPlaceholder
import cardetails.CarDetailsComponentStateModel
import cardetails.CarVinDetailsSummarySectionStateModel
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
/**
 * Puts the label at the left and its value at the right across the full width; enabled is used as
 * the placeholder visibility, so true covers both texts with a circular placeholder.
 */
@Composable
fun VinCodeInputRow(
    label: String,
    value: String,
    enabled: Boolean,
) {
    val shape = CircleShape
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalSuperImages.current.spacing.itemGap,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.defaultPlaceholder(shape = shape, visible = enabled),
            color = LocalSuperColors.current.text.label,
            style = LocalSuperTypography.current.label,
        )
        Text(
            text = value,
            modifier = Modifier.defaultPlaceholder(shape = shape, visible = enabled),
            color = LocalSuperColors.current.text.value,
            style = LocalSuperTypography.current.value,
        )
    }
}

/**
 * Emits one row per model and calls Surface() only between neighbouring rows, so three items give
 * two Surface() calls and an empty list draws nothing.
 */
@Composable
fun ItemList(items: List<CarDetailsComponentStateModel>, enabled: Boolean) {
    items.forEachIndexed { index, model ->
        VinCodeInputRow(model.type, model.value, enabled)

        if (index != items.lastIndex) {
            Surface()
        }
    }
}

@Composable
internal fun ConfigurationSection(
    modifier: Modifier = Modifier,
    configurationState: CarVinDetailsSummarySectionStateModel,
) {
    // Clipping before the background keeps the section fill inside the rounded corners, and
    // padding last insets the content within that fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalSuperImages.current.cornerRadius.sectionRadius))
            .background(LocalSuperColors.current.surface.section)
            .padding(LocalSuperImages.current.spacing.sectionPadding),
        verticalArrangement = Arrangement.spacedBy(space = LocalSuperImages.current.spacing.itemGap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The placeholder is set on the chip's modifier, so the whole chip is covered, not only
        // its text, when displayPlaceholder is true.
        VinCodeRow(
            modifier = Modifier.defaultPlaceholder(
                shape = CircleShape,
                visible = configurationState.displayPlaceholder,
            ),
            vin = configurationState.vinCode,
        )

        // This spacer is itself a Column child, so the gap between the chip and the first row is
        // itemGap, then small, then itemGap again.
        Spacer(modifier = Modifier.height(height = LocalSuperImages.current.spacing.small))
        // ItemList adds no container, so its rows and Surface() calls become direct Column
        // children and are also spaced by itemGap.
        ItemList(
            enabled = configurationState.displayPlaceholder,
            items = configurationState.carDetails,
        )
    }
}

@Composable
internal fun VinCodeRow(
    modifier: Modifier = Modifier,
    vin: String,
) {
    // A 100 percent corner radius fully rounds the short sides, giving the chip pill-shaped ends;
    // clip comes before background so the fill follows that shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(percent = 100))
            .background(color = LocalSuperColors.current.chip.background)
            .padding(
                horizontal = LocalSuperImages.current.spacing.spacing_12,
                vertical = LocalSuperImages.current.spacing.spacing_4,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = buildAnnotatedString {
                // The text is the localized label, then a space, then the VIN drawn with the value
                // typography's span style on top of the caption base style.
                append(stringResource(id = R.string.vin_code_text))
                append(" ")

                withStyle(style = LocalSuperTypography.current.value.toSpanStyle()) {
                    append(vin)
                }
            },
            color = LocalSuperColors.current.text.onChip,
            style = LocalSuperTypography.current.caption,
        )
    }
}
