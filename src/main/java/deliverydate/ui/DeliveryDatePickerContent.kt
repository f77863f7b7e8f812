/*
 * Renders the delivery date bottom sheet from the state model alone. Each tap on a day dispatches
 * DeliveryDateSelected with that item. The selection then comes back as the item's isSelected flag
 * in a new state, because nothing is stored locally. The choose button dispatches the submit
 * action, and its enabled flag is read straight from canProceed.
 */
package deliverydate.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.CommandAction
import app.ui.action2.LocalActionDispatcher
import app.ui.components.AppDivider
import app.ui.extensions.appClickable
import car.vin.delivery.DeliveryDatePickerStateModel
import delivery.DeliveryDateAction
import ge.tnet.superapp.R
import io.BottomSheetLayoutComponent

/**
 * The delivery date sheet: its title and subtitle, one row per offered day (its title and price
 * description) of which a tap selects one, and the choose button, enabled once a day is selected,
 * that submits it to the checkout.
 */
@Composable
fun DeliveryDatePickerContent(state: DeliveryDatePickerStateModel) {
    val dispatcher = LocalActionDispatcher.current
    // The sheet is not scrollable, and its rows are laid out in a plain column rather than a lazy
    // list.
    BottomSheetLayoutComponent(
        title = state.title,
        isScrollable = false,
        primaryButton = CommandAction(
            label = stringResource(R.string.button_choose),
            enabled = state.canProceed,
            action = DeliveryDateAction.DeliveryDatePickerSubmitClicked,
        ),
    ) {
        // An empty subtitle is skipped entirely, so its bottom padding does not leave a blank gap.
        if (state.subtitle.isNotEmpty()) {
            Text(
                text = state.subtitle,
                modifier = Modifier.padding(bottom = LocalSuperSizes.current.spacing.small),
                color = LocalSuperColors.current.text.secondary,
                style = LocalSuperTypography.current.bodyText2,
            )
        }
        // Dividers go only between rows: three days give two dividers.
        state.deliveryDatePickerItems.forEachIndexed { index, item ->
            if (index > 0) AppDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .appClickable(onClick = { dispatcher.dispatch(DeliveryDateAction.DeliveryDateSelected(item)) }, enabled = true)
                    .padding(vertical = LocalSuperSizes.current.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null, so the radio button takes no taps of its own and only shows
                // item.isSelected; the row handles the tap.
                RadioButton(selected = item.isSelected, onClick = null)
                Column(Modifier.padding(start = LocalSuperSizes.current.spacing.small)) {
                    Text(text = item.title, color = LocalSuperColors.current.text.primary, style = LocalSuperTypography.current.bodyText1)
                    // A day with an empty description shows only its title.
                    if (item.description.isNotEmpty()) {
                        Text(text = item.description, color = LocalSuperColors.current.text.secondary, style = LocalSuperTypography.current.bodyText3)
                    }
                }
            }
        }
    }
}
