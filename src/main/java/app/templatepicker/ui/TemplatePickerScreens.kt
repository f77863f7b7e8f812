/*
 * Shows a bottom sheet of templates to pick from, plus a clear action while one is selected.
 * TemplatePickerScreen hands the state's templates, selected id and placeholder flag to
 * TemplateList, which draws one row per template. The row whose id equals the selected id is
 * marked. Tapping a row dispatches TemplateSelected with that row's template, and the clear button
 * carries TemplateSelected(null).
 */
package app.templatepicker.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.action2.CommandAction
import app.ui.action2.ActionHandlerLocal
import app.reservation.days.ManufacturerWithTextConfiguration
import app.reservation.days.ManufacturerWithTextView
import app.theme.sizes.LocalSuperImages
import io.BottomSheetLayoutComponent
import templatepicker.state.TemplatePickerScreenState
import vehicle.selection.TemplateAction
import ge.tnet.superapp.R
import ge.tnet.superapp.features.state.services.presentation.templatePicker.models.TemplateStateModel

@Composable
public fun TemplatePickerScreen(
    state: TemplatePickerScreenState
) {
    // An empty selectedTemplateId becomes null through takeIf, so the sheet gets no clear button
    // until something is selected.
    BottomSheetLayoutComponent(
        title = stringResource(id = R.string.vehicle_template_picker_screen_title),
        content = {
            TemplateList(
                templates = state.templates,
                selectedTemplateId = state.selectedTemplateId,
                enabled = state.showPlaceholders
            )
        },
        secondaryButton = state.selectedTemplateId.takeIf { it.isNotEmpty() }
            ?.let {
                CommandAction(
                    label = stringResource(R.string.clear_action),
                    enabled = true,
                    action = TemplateAction.TemplateSelected(null)
                )
            },
        isScrollable = false,
        contentPadding = PaddingValues(horizontal = LocalSuperImages.current.spacing.medium),
    )
}

@Composable
internal fun TemplateList(
    templates: List<TemplateStateModel>,
    selectedTemplateId: String,
    enabled: Boolean
) {
    // The sink is read here during composition and passed into each row's click handler, which
    // runs later, outside composition.
    val eventSink = ActionHandlerLocal.current
    // The 650 dp height cap makes long lists scroll inside this column, since the sheet itself is
    // not scrollable.
    LazyColumn(
        modifier = Modifier.heightIn(max = 650.dp),
        verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.medium)
    ) {
        items(
            items = templates
        ) {
            // The isNotEmpty check keeps a template with an empty id from showing as selected when
            // nothing is selected.
            ManufacturerWithTextView(
                configuration = ManufacturerWithTextConfiguration(
                    title = it.title,
                    isSelected = it.id == selectedTemplateId && selectedTemplateId.isNotEmpty()
                ),
                enableSelectionTint = enabled,
                onClick = TemplateSelectAction(eventSink, it)
            )
        }
    }
}
