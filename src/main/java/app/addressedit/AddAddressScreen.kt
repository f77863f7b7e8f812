/*
 * Renders the add-address bottom sheet from an AddAddressState, choosing one of three bodies: an
 * error view with a retry action, an empty fixed-height block while loading, or the editable
 * address form otherwise. The screen keeps no state of its own. Form input and the accept button
 * are turned into AddressEditAction values by small forwarder objects, and all of them share the
 * one dispatcher read from LocalActionEvents. The accept button is enabled only when
 * state.canSubmit is true, and it hides the soft keyboard before it dispatches.
 */
package app.addressedit

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.addressedit.form.addAddressContent
import app.ui.errorstate.ErrorState
import app.theme.sizes.LocalSuperSizes
import app.ui.action2.ActionButton
import io.BottomSheetLayoutComponent
import ui.button.ButtonStyle
import addressedit3.AddressEditAction
import addressstate.AddressAddScreenState as AddAddressState
import ui.button.TextButton as ButtonWithState
import app.ui.action2.LocalActionEvents
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState

@Composable
fun AddAddressContent(state: AddAddressState) {
    // Read once per composition and handed to every forwarder below, so all actions from this
    // sheet go through the same dispatcher.
    val events = LocalActionEvents.current
    BottomSheetLayoutComponent(
        title = stringResource(R.string.addresses_add_address_screen_title),
        content = {
            when {
                // The when branches are checked in order, so an Error state always wins; its retry
                // button dispatches AddressEditAction.Retry, and only the top corners are rounded,
                // using the medium spacing as radius.
                state.uiState is UiState.Error -> {
                    ErrorState(
                        modifier = Modifier.clip(
                            RoundedCornerShape(
                                topStart = LocalSuperSizes.current.spacing.medium,
                                topEnd = LocalSuperSizes.current.spacing.medium,
                            ),
                        ),
                        icon = R.drawable.ic_erroe,
                        primaryAction = ActionButton(
                            stringResource(R.string.action_repeat),
                            true,
                            AddressEditAction.Retry,
                        ),
                    )
                }

                // Reserves 400 dp of height while loading; the same Loading check is also passed
                // to the layout as isLoading further down.
                state.uiState is UiState.Loading -> {
                    Spacer(
                        modifier = Modifier.height(400.dp),
                    )
                }

                else -> {
                    // Any other uiState reaches the form. New forwarder instances are created on
                    // each recomposition, and each wraps the same dispatcher; horizontal padding
                    // is zeroed here.
                    addAddressContent(
                        state.uiState,
                        state.cities,
                        state.addresses,
                        state.isDropdownExpanded,
                        PaddingValues(horizontal = 0.dp),
                        BooleanForwarder(events),
                        IndexedFieldForwarder(events),
                        FieldValueForwarder(events),
                    )
                }
            }
        },
        bottomContent = {
            val keyboardController = LocalSoftwareKeyboardController.current
            ButtonWithState(
                modifier = Modifier.padding(
                    start = LocalSuperSizes.current.spacing.large,
                    top = LocalSuperSizes.current.spacing.small,
                    end = LocalSuperSizes.current.spacing.large,
                    bottom = LocalSuperSizes.current.spacing.medium,
                ),
                buttonType = ButtonStyle.Primary,
                enabled = state.canSubmit,
                text = stringResource(R.string.button_accept),
                onClick = DismissSheetAction(
                    keyboardController = keyboardController,
                    events = events,
                ),
            )
        },
        isLoading = state.uiState == UiState.Loading,
        isScrollable = false,
        fullHeight = false,
    )
}
