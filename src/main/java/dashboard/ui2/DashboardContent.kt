/*
 * Builds the Compose UI for a dashboard card where the user picks a destination type, switches
 * between today and tomorrow, and opens items by deep link. DashboardScreen reads a
 * SelectDestinationSection and stacks three parts from top to bottom: a title row with an optional
 * all-button, a dropdown title with a day selector, and the item list for the selected day.
 * Nothing here holds state. The switch state comes from data, and the dropdown, day switch, item
 * and action clicks are all passed to the caller's callbacks, so the card changes only when the
 * caller supplies new data.
 */
package dashboard.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.itemtheme.ItemThemeSection
import app.destination.EmptySection
import app.ui.extensions.clickableItem
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.DottedLine
import app.railway.dayselector.DaySelector
import dropdown.DropdownTitleBar
import sections.SelectDestinationSection
import sections.SwitchState
import ticket.SelectDestinationItem

/**
 * Places the dropdown title at the start of the row and the day selector at the end, with
 * SpaceBetween between them; only vertical section padding is added.
 */
@Composable
fun DestinationSection(
    modifier: Modifier = Modifier,
    title: String,
    switchState: SwitchState,
    onDropdownClick: () -> Unit,
    onSwitched: (SwitchState) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(
            vertical = LocalSuperImages.current.spacing.section,
            horizontal = 0.dp
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DropdownTitleBar.renderDropdownTitle(
            title = title,
            onClick = onDropdownClick
        )
        // A new selection is only reported through onSwitched, while the state passed in comes
        // from switchState, so the caller must update switchState for the change to take effect.
        DaySelector(
            switchState = switchState,
            onSwitched = { state -> onSwitched(state) },
        )
    }
}

@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.item),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.headline3
        )
        // The all-button is shown only when checked is true; the label is shown either way.
        if (checked) {
            val colors = ButtonDefaults.buttonColors(
                containerColor = LocalSuperColors.current.button.accent,
                contentColor = LocalSuperColors.current.button.primary
            )
            // If onClick is null, the button still renders but a tap does nothing.
            TextButton(
                onClick = { onClick?.invoke() },
                modifier = modifier.clip(CircleShape)
                    .size(81.dp, 40.dp),
                colors = colors,
                content = DashboardButtons.buttonContent
            )
        }
    }
}

@Composable
fun DeeplinkList(
    items: ImmutableList<SelectDestinationItem>,
    onDeeplinkClick: (String) -> Unit,
) {
    // Each item gets a dotted divider above it, and tapping the item passes its deepLink string
    // out; an empty list shows EmptySection instead.
    if (items.isNotEmpty())
        items.forEach {
            DottedLine(color = LocalSuperColors.current.divider.primary)
            ItemThemeSection(
                modifier = Modifier
                    .clickableItem({ onDeeplinkClick(it.deepLink) }, true)
                    .padding(
                        vertical = LocalSuperImages.current.spacing.listItem,
                        horizontal = 0.dp
                    ),
                item = it
            )
        }
    else
        EmptySection()
}

@Composable
fun DashboardScreen(
    modifier: Modifier = Modifier,
    data: SelectDestinationSection,
    onDestinationSelected: () -> Unit,
    onSwitched: (SwitchState) -> Unit,
    onSelectItemClicked: (String) -> Unit,
    onAction: (() -> Unit)? = null
) {
    Box(
        modifier = modifier.clip(RoundedCornerShape(LocalSuperImages.current.cornerRadius.card))
            .background(LocalSuperColors.current.background.card),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(LocalSuperImages.current.spacing.section),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Here checked is data.displayAllButton, so that flag decides whether onAction can be
            // reached at all.
            SwitchRow(
                label = data.title,
                onClick = onAction,
                checked = data.displayAllButton
            )

            DestinationSection(
                title = data.selectDestinationTypeTitle,
                switchState = data.switchState,
                onDropdownClick = onDestinationSelected,
                onSwitched = onSwitched
            )
            // Only TODAY selects todayItems; any other switch state shows tomorrowItems.
            DeeplinkList(
                items = if (data.switchState == SwitchState.TODAY) data.todayItems else data.tomorrowItems,
                onDeeplinkClick = { deeplink -> onSelectItemClicked(deeplink) }
            )

        }
    }
}
