/*
 * Draws outlined action buttons in two forms: one styled entirely from an OutlinedButtonModel, and
 * one built from plain parameters with theme colours. Both lay out an optional leading icon, the
 * text and an optional trailing icon in a vertically centred row spaced by the theme's small
 * spacing. Both hand icon drawing to the private ActionIcon.
 */
package app.actions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import placement.IconPlacement
import app.theme.sizes.SuperTheme
import app.ui2.ButtonIcon
import app.ui2.OutlinedButtonModel

/**
 * Almost every visual property comes from configurationState; only the border width and the row
 * spacing come from the theme.
 */
@Composable
fun OutlinedActionButton(
  modifier: Modifier = Modifier,
  configurationState: OutlinedButtonModel,
  onActionClicked: () -> Unit
) {
  OutlinedButton(
    onClick = { onActionClicked() },
    modifier = modifier,
    enabled = configurationState.enabled,
    shape = RoundedCornerShape(configurationState.cornerRadius),
    border = BorderStroke(
      SuperTheme.LocalSuperSizes.current.borders.regular,
      configurationState.borderColor
    ),
    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = configurationState.backgroundColor)
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperSizes.current.spacing.small),
      verticalAlignment = Alignment.CenterVertically
    ) {
      val icon = configurationState.icon
      // One icon field serves both sides: it is drawn before the text only for Left placement, and
      // after it only for Right, so at most one copy appears.
      if (icon != null && icon.placement == IconPlacement.Left) {
        ActionIcon(icon = icon)
      }
      // A null textStyle in the model falls back to the theme's bold button style.
      val textStyle = configurationState.textStyle
        ?: SuperTheme.LocalSuperTypography.current.buttonBold
      Text(text = configurationState.text, color = configurationState.textColor, style = textStyle)
      val trailingIcon = configurationState.icon
      if (trailingIcon != null && trailingIcon.placement == IconPlacement.Right) {
        ActionIcon(icon = trailingIcon)
      }
    }
  }
}

/**
 * The outlined button drawn from plain parameters: the theme's accent border and text in [shape],
 * the optional icon on its placement's side, the height and text style of [size].
 */
@Composable
fun OutlinedActionButton(
  modifier: Modifier = Modifier,
  size: ButtonSize,
  shape: Shape,
  text: String,
  icon: ButtonIcon? = null,
  contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
  onClick: () -> Unit
) {
  // Colours here are fixed by the theme rather than passed in, and since no enabled value is given
  // the button stays enabled.
  val colors = SuperTheme.LocalSuperColors.current
  OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    shape = shape,
    border = BorderStroke(SuperTheme.LocalSuperSizes.current.components.borderThin, colors.accent.primary),
    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = colors.background.primary),
    contentPadding = contentPadding
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperSizes.current.spacing.small),
      verticalAlignment = Alignment.CenterVertically
    ) {
      if (icon != null && icon.placement == IconPlacement.Left) ActionIcon(icon = icon)
      // As an expression this when must cover every ButtonSize, so adding a size needs a branch
      // here; Small gets the bold style and Large the regular one.
      val textStyle = when (size) {
        ButtonSize.Small -> SuperTheme.LocalSuperTypography.current.buttonBold
        ButtonSize.Large -> SuperTheme.LocalSuperTypography.current.buttonRegular
      }
      Text(text = text, color = colors.accent.primary, style = textStyle)
      if (icon != null && icon.placement == IconPlacement.Right) ActionIcon(icon = icon)
    }
  }
}

@Composable
private fun ActionIcon(icon: ButtonIcon) {
  // The null content description leaves the icon out of accessibility announcements, so the button
  // text carries the meaning.
  Icon(
    painter = painterResource(icon.resId),
    contentDescription = null,
    modifier = Modifier.size(icon.iconSize),
    tint = icon.iconTint
  )
}
