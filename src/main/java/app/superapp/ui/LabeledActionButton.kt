/*
 * Builds a bordered, tappable picker row in two layers. LabeledActionButton fills in a default
 * right-arrow icon and passes everything on to LabeledActionButtonContent, which does all the
 * drawing. The row has an optional leading slot, a weighted text column and an optional trailing
 * slot, so the text takes whatever width the icons leave. Colours and typography come from the
 * theme locals. Sizes are read from LocalSuperImages, the local that ThemeLocals also exposes
 * under the size names.
 */
package app.superapp.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.R

/**
 * A picker field: an optional leading [content], the [label] above the [value] (or the
 * [placeholder] while the value is empty), and a trailing [icon], by default an arrow. Tapping it
 * calls [onClick] while it is [enabled] and [isClickable]; a disabled field is dimmed. The border
 * takes the brand colour while [isSelected]. While [isLoading] it shows the loading placeholder.
 */
@Composable
fun LabeledActionButton(
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
    label: String? = null,
    labelStyle: TextStyle? = null,
    value: String = "",
    placeholder: String? = null,
    content: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    isClickable: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The names change on the way: value becomes text and content becomes leadingIcon. Every other
    // argument passes through unchanged.
    LabeledActionButtonContent(
        modifier = modifier,
        isLoading = isLoading,
        label = label,
        labelStyle = labelStyle,
        text = value,
        placeholder = placeholder,
        leadingIcon = content,
        trailingIcon = icon ?: {
            // The Elvis replaces only a null icon. A caller who wants no trailing icon has to pass
            // a lambda that draws nothing, or call LabeledActionButtonContent directly.
            Icon(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = null,
                tint = LocalSuperColors.current.text.secondary,
            )
        },
        enabled = enabled,
        isSelected = isSelected,
        isClickable = isClickable,
        onClick = onClick,
    )
}

/**
 * The field itself: [leadingIcon], the [label] above the [text] (or the [placeholder] while the
 * text is empty), and [trailingIcon]; a null icon leaves its place empty.
 */
@Composable
fun LabeledActionButtonContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    label: String? = null,
    labelStyle: TextStyle? = null,
    text: String = "",
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    isClickable: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Colours, sizes and text styles are read from the composition here, so a different theme
    // provided above changes the row without any new arguments.
    val colors = LocalSuperColors.current
    // LocalSuperImages holds SuperSizes, the same local that the size aliases in ThemeLocals point
    // to.
    val sizes = LocalSuperImages.current
    val typography = LocalSuperTypography.current
    val shape = RoundedCornerShape(sizes.spacing.cornerRadius)
    // The order of modifiers matters here. clip comes before border and the loading placeholder,
    // so both follow the rounded shape. clickable comes before padding, so the whole row, padding
    // included, takes taps. A tap does nothing while the row is disabled, not clickable, or
    // loading. Only a disabled row is drawn at half opacity, so an enabled row with isClickable
    // false looks normal but ignores taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = sizes.components.buttonHeight)
            .clip(shape)
            .border(
                width = sizes.components.borderThin,
                color = if (isSelected) colors.brand.primary else colors.border.primary,
                shape = shape,
            )
            .defaultPlaceholder(isLoading, shape)
            .clickable(enabled = enabled && isClickable && !isLoading, onClick = onClick)
            .alpha(if (enabled) 1f else 0.5f)
            .padding(horizontal = sizes.spacing.medium, vertical = sizes.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(sizes.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null leading slot adds nothing. The text column then starts at the row's left padding.
        leadingIcon?.invoke()
        // weight(1f) gives the column all the width the two slots leave. That is what lets long
        // text end in an ellipsis instead of pushing the trailing icon out.
        Column(modifier = Modifier.weight(1f)) {
            // A null or empty label drops the label line entirely, so the value sits alone in the
            // column.
            if (!label.isNullOrEmpty()) {
                Text(
                    text = label,
                    color = colors.text.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = labelStyle ?: typography.bodyText3,
                )
            }
            // The placeholder is used only when the text is empty and a placeholder exists. For
            // example, text "" with placeholder "Choose" shows "Choose" in the hint colour, while
            // text "Visa" shows "Visa" in the primary colour.
            val showPlaceholder = text.isEmpty() && !placeholder.isNullOrEmpty()
            // When both text and placeholder are empty, no value line is drawn, and only the label
            // (if any) remains.
            if (text.isNotEmpty() || showPlaceholder) {
                Text(
                    text = if (showPlaceholder) placeholder.orEmpty() else text,
                    color = if (showPlaceholder) colors.text.hint else colors.text.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = typography.bodyText1,
                )
            }
        }
        // With the default from LabeledActionButton, this is the right arrow tinted in the
        // secondary text colour.
        trailingIcon?.invoke()
    }
}
