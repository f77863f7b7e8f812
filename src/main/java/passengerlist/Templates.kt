/*
 * Shows a modal bottom sheet listing the passenger templates held in the screen's state, each as a
 * row with first and last name. Tapping a row's text applies that template to the passenger whose
 * details are currently selected (ApplyTemplateAction), while tapping its round icon shows a
 * snackbar with the template id (SelectTemplateAction). Dismissing the sheet calls
 * setSectionExpanded(0, false). The state is collected with the lifecycle, so the list recomposes
 * when passengerTemplates changes.
 */
package passengerlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.HorizontalDivider
import ge.tnet.superapp.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import app.ui.extensions.appClickable
import railway.passengers.PassengerDetailsContract
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalTypography
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun showTemplatesSheet(screen: PassengerDetailsContract) {
    // With skipPartiallyExpanded set, the sheet opens fully and has no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This State object is handed to each ApplyTemplateAction so the selected index is read at
    // click time.
    val s = screen.state.collectAsStateWithLifecycle()
    // Dismissal is only reported through setSectionExpanded(0, false); nothing in this function
    // removes the sheet itself.
    ModalBottomSheet(
        onDismissRequest = {
            screen.commands.setSectionExpanded(0, false)
        },
        sheetState = sheetState,
        containerColor = LocalColors.current.surface.primary,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = LocalDimensions.current.spacing.vertical),
        ) {
            Text(
                text = stringResource(id = R.string.railway_passenger_section_templates),
                modifier = Modifier.padding(horizontal = LocalDimensions.current.spacing.horizontal),
                color = LocalColors.current.text.secondary,
                style = LocalTypography.current.title,
            )
            HorizontalDivider(modifier = Modifier.padding(top = LocalDimensions.current.spacing.vertical))
            LazyColumn(
                contentPadding = PaddingValues(top = LocalDimensions.current.spacing.vertical),
            ) {
                // The item count comes from this list's size; an empty list leaves only the title
                // and divider.
                val templates = s.value.passengerTemplates
                // ItemAtIndex returns null for every index, so all rows share one content type; no
                // key is given, so items are identified by position.
                items(templates.size, contentType = ItemAtIndex(templates)) { index ->
                    val template = templates[index]
                    // New callback objects are built on each composition, each capturing this
                    // row's template.
                    showTemplateRow(
                        title = template.firstName,
                        subtitle = template.lastName,
                        onRemove = SelectTemplateAction(screen, template),
                        onEdit = ApplyTemplateAction(screen, s, template),
                    )
                }
            }
            // Adds space equal to the bottom navigation bar inset, so the last row is not drawn
            // under the system navigation bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)))
        }
    }
}

@Composable
fun showTemplateRow(
    title: String,
    subtitle: String,
    onRemove: () -> Unit,
    onEdit: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = LocalDimensions.current.spacing.horizontal),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the text take the remaining width, which pushes the icon box to the
        // row's end; the whole text column is the onEdit target.
        Column(
            modifier = Modifier
                .weight(1f)
                .appClickable({ onEdit() }, true),
        ) {
            Text(text = title, color = LocalColors.current.text.primary, style = LocalTypography.current.title)
            Text(text = subtitle, color = LocalColors.current.text.primary, style = LocalTypography.current.subtitle)
        }
        // clip comes before background and appClickable, so both the 10% alpha accent fill and the
        // click area are circular.
        Box(
            modifier = Modifier
                .size(LocalDimensions.current.sizes.iconContainer)
                .clip(CircleShape)
                .background(LocalColors.current.accent.primary.copy(alpha = 0.1f))
                .appClickable({ onRemove() }, true),
        ) {
            // With a null contentDescription, accessibility services get no label for this icon.
            Icon(
                painter = painterResource(id = R.drawable.ic_cart_delete),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(LocalDimensions.current.spacing.icon),
                tint = LocalColors.current.accent.primary,
            )
        }
    }
}
