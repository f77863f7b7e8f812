/*
 * Renders one destination row: the origin text and a divider stretched across the free width, then
 * the destination text and a ticket-style value chip. ItemThemeSection picks the chip color from
 * the item's color entries according to AppTheme.isDark and passes it to TicketValueLabel.
 * TicketValueLabel uses that single color for the icon tint, the text and a faint background.
 * While item.displayPlaceholder is true, each text and the chip shows a placeholder.
 */
package app.itemtheme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import theme.AppTheme
import app.ui.components.AppDivider
import app.ui.extensions.defaultPlaceholder
import app.ui.extensions.parseColor
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ticket.SelectDestinationItem

@Composable
public fun ItemThemeSection(modifier: Modifier = Modifier, item: SelectDestinationItem) {
  // Read once at the top so the color choice below uses the theme active during this composition.
  val isDark: Boolean = AppTheme.isDark
  Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.small), verticalAlignment = Alignment.CenterVertically) {
    // weight(1f) gives this inner row all the width left after the right-hand row is measured, so
    // the divider fills the gap between origin and destination.
    Row(modifier = Modifier.weight(1.0f), horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.small), verticalAlignment = Alignment.CenterVertically) {
      Text(text = item.from, modifier = Modifier.defaultPlaceholder(visible = item.displayPlaceholder, shape = CircleShape), color = AppTheme.colors.text.primary, style = AppTheme.typography.buttonRegular)
      AppDivider(color = AppTheme.colors.divider.primary, thickness = AppTheme.sizes.elevation.small)
    }
    Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing.small), verticalAlignment = Alignment.CenterVertically) {
      Text(text = item.to, modifier = Modifier.defaultPlaceholder(visible = item.displayPlaceholder, shape = CircleShape), color = AppTheme.colors.text.secondary, style = AppTheme.typography.buttonRegular)
      // The rounded placeholder shape matches the chip's RoundedCornerShape(4) clip, while the two
      // texts use circular placeholders.
      val labelModifier: Modifier = Modifier.defaultPlaceholder(visible = item.displayPlaceholder, shape = RoundedCornerShape(4))
      val value: String = item.value
      // A single color entry is used as is; otherwise pick the one matching the current theme.
      val currentItem: ItemThemeParameterModel? = if (item.colors.size != 1) {
        // With zero entries this yields null; with several, e.g. [LIGHT, DARK] and isDark true, it
        // returns the DARK entry, and with duplicates of a type the first one wins.
        item.colors.firstOrNull { (if (isDark) it.type == ItemThemeType.DARK else it.type == ItemThemeType.LIGHT) }
      } else {
        (item.colors.single())
      }
      // Raw color string of the chosen entry; a string that parseColor cannot read also ends up as
      // Color.Transparent below.
      val click: String? = currentItem?.value
      // Falls back to Color.Transparent when no entry was found or its value is null.
      val finalColor: androidx.compose.ui.graphics.Color = if (currentItem != null && click != null) (click.parseColor() ?: Color.Transparent) else Color.Transparent
      TicketValueLabel(modifier = labelModifier, text = value, color = finalColor)
    }
  }
}

@Composable
public fun TicketValueLabel(modifier: Modifier = Modifier, text: String, color: androidx.compose.ui.graphics.Color) {
  // The fixed chipWidth keeps every chip the same size whatever the value text is, and the
  // background is the label color with its alpha replaced by 0.1.
  Box(modifier = modifier.width(SuperTheme.LocalSuperImages.current.sizes.chipWidth).clip(RoundedCornerShape(4)).background(color.copy(alpha = 0.1f)), contentAlignment = Alignment.TopStart) {
    Row(modifier = Modifier.align(Alignment.Center).padding(horizontal = SuperTheme.LocalSuperImages.current.spacing.tiny), horizontalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperImages.current.spacing.tiny), verticalAlignment = Alignment.CenterVertically) {
      // A null contentDescription marks the icon as decorative; the value text beside it carries
      // the meaning.
      Icon(painter = painterResource(R.drawable.ic_ticket), contentDescription = null, tint = color)
      Text(text = text, color = color, style = SuperTheme.LocalSuperTypography.current.buttonBold)
    }
  }
}
