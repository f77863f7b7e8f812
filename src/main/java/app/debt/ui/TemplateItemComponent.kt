/*
 * Shows a template's title above its description in a left-aligned column. Spacing, padding,
 * corner radius, colors and text styles all come from the theme composition locals. isSelected,
 * false by default, is passed as the visible flag of a rounded placeholder on each text. The two
 * Text calls differ only in their content and style, with buttonRegular for the title and
 * headline3 for the description.
 */
package app.debt.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.defaultPlaceholder
import androidx.compose.foundation.shape.RoundedCornerShape
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateItemAdditionalDataModel

@Composable
fun TemplateItemComponent(
    isSelected: Boolean = false,
    data: TemplateItemAdditionalDataModel
) {

    // The bottom padding separates this item from whatever follows it. spacedBy adds itemSpacing
    // only between the two texts, not above the first one or below the last.
    Column(
        modifier = Modifier.padding(bottom = LocalSuperImages.current.spacing.itemPadding),
        verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.itemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // The placeholder uses the theme's placeholder corner radius, so it appears as a rounded
        // shape over the title line.
        Text(
            text = data.title,
            modifier = Modifier
                .defaultPlaceholder(
                    visible = isSelected,
                    shape = RoundedCornerShape(LocalSuperImages.current.cornerRadius.placeholder)
                ),
            color = LocalSuperColors.current.text.main,
            style = LocalSuperTypography.current.buttonRegular
        )

        // Shares the title's color and placeholder shape, so the two lines differ only in text and
        // style.
        Text(
            text = data.description,
            modifier = Modifier
                .defaultPlaceholder(
                    visible = isSelected,
                    shape = RoundedCornerShape(LocalSuperImages.current.cornerRadius.placeholder)
                ),
            color = LocalSuperColors.current.text.main,
            style = LocalSuperTypography.current.headline3
        )
    }
}
