/*
 * Shows a bottom sheet of payment options from GalviZaPickerState and turns taps into PaymentEvent
 * actions. A row tap sends PaymentOptionSelected with its id, the choose button sends
 * ConfirmSelection and the error's retry sends Retry. The checked row and the button's enabled
 * state both come from comparing selectedId with the options' ids, so the sheet holds no selection
 * of its own.
 */
package galviza.picker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment.option.PaymentOptionUiModel
import app.state.saver.GalviZaPickerState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.CommandAction
import app.ui.action2.LocalActionDispatcher
import app.ui.components.AppDivider
import app.ui.errorstate.ErrorState
import app.ui.extensions.appClickable
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import io.BottomSheetLayoutComponent
import payment.events.PaymentEvent

/**
 * The payment option sheet of the checkout: one row per option (saved card or wallet) of which a
 * tap selects one, and the choose button, enabled once one is selected, that submits it. A failed
 * load shows the error with a retry.
 */
@Composable
fun GalviZaPickerScreen(state: GalviZaPickerState) {
    val dispatcher = LocalActionDispatcher.current
    // Computed once; it both drops the choose button and adds the error view.
    val error = state.uiState is UiState.Error
    // enabled needs an option whose id equals selectedId, so a selectedId that matches no listed
    // option leaves the button off.
    BottomSheetLayoutComponent(
        isLoading = state.uiState == UiState.Loading,
        isScrollable = false,
        primaryButton = if (error) null else CommandAction(
            label = stringResource(R.string.button_choose),
            enabled = state.options.any { it.id == state.selectedId },
            action = PaymentEvent.ConfirmSelection,
        ),
    ) {
        if (error) {
            ErrorState(
                primaryAction = CommandAction(label = stringResource(R.string.action_repeat), enabled = true, action = PaymentEvent.Retry),
            )
        }
        // Options still list under the error view when the state holds any; dividers go only
        // between rows, none before the first.
        state.options.forEachIndexed { index, option: PaymentOptionUiModel ->
            if (index > 0) AppDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .appClickable(onClick = { dispatcher.dispatch(PaymentEvent.PaymentOptionSelected(option.id)) }, enabled = true)
                    .padding(vertical = LocalSuperSizes.current.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null because the whole row takes the tap, so the radio only shows the
                // selection.
                RadioButton(selected = option.id == state.selectedId, onClick = null)
                Text(
                    text = option.title,
                    modifier = Modifier.padding(start = LocalSuperSizes.current.spacing.small),
                    color = LocalSuperColors.current.text.primary,
                    style = LocalSuperTypography.current.bodyText1,
                )
            }
        }
    }
}
