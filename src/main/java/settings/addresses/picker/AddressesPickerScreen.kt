/*
 * Draws the bottom sheet for choosing a saved address from an AddressesPickerScreenState and sends
 * user choices out as actions. The footer buttons depend on whether the state has any addresses.
 * The sheet body depends on uiState: a hidden placeholder while loading, an error view with retry,
 * an empty-address section, or a scrollable list. Clicks either dispatch AddressAction values or
 * navigate to the add-address route, which carries the current launch point. The only state these
 * composables keep is the list's scroll position; everything else comes from the passed state.
 */
package settings.addresses.picker

import address.AddressNotAddedSection
import address.AddressItem
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.addresses.picker.AddressesPickerScreenState
import app.address.action.AddressAction
import app.navigation.encodeUrlArgument
import gson.bundle.GsonBundle
import app.theme.sizes.SuperTheme
import app.ui.action2.CommandAction
import app.ui.action2.NavigateAction
import io.BottomSheetLayoutComponent
import app.ui.errorstate.ErrorState
import app.ui.action2.ActionHandlerLocal
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel

@Composable
fun AddressesPickerScreen(state: AddressesPickerScreenState) {
    // The action dispatcher comes from the composition local. It handles the empty-state click and
    // item clicks directly.
    val dispatcher = ActionHandlerLocal.current

    val title = stringResource(R.string.choose_address_screen_title)
    // When the list is empty, both footer buttons are null. In the OK state, the empty section's
    // own click is then the only way to add an address.
    val hasAddress = state.addresses.isNotEmpty()

    // Choose finishes the selection, and it is enabled only while state.canProceed is true.
    val primaryButton = if (hasAddress) {
        CommandAction(
            label = stringResource(R.string.button_choose),
            enabled = state.canProceed,
            action = AddressAction.FinishAddressSelection
        )
    } else null

    // To fit into the route's query string, the launch point is turned into JSON by Gson and then
    // URL-encoded.
    val secondaryButton = if (hasAddress) {
        CommandAction(
            label = stringResource(R.string.payment_summary_screen_add_address),
            enabled = true,
            action = NavigateAction(
                "AddressAddScreen?launchPoint=" + GsonBundle.gson.toJson(state.launchPoint).encodeUrlArgument()
            )
        )
    } else null

    // The sheet's loading flag is set only for UiState.Loading. An Error or OK state clears it.
    BottomSheetLayoutComponent(
        title = title,
        primaryButton = primaryButton,
        secondaryButton = secondaryButton,
        isLoading = state.uiState == UiState.Loading,
        content = {
            when (state.uiState) {
                // Alpha 0 hides the empty section while keeping its layout space, so the sheet
                // keeps a body height during loading. The extra bottom inset is added only for the
                // CHECKOUT launch point.
                UiState.Loading -> {
                    // Kept invisible while loading
                    AddressNotAddedSection(
                        modifier = Modifier
                            .alpha(0f)
                            .padding(
                                bottom = if (state.launchPoint == AddressesLaunchPointType.CHECKOUT)
                                    SuperTheme.LocalSuperImages.current.spacing.bottomInset
                                else
                                    0.dp
                            )
                    )
                }

                is UiState.Error -> {
                    // The error view is clipped with the sheet's corner radius on two corners. Its
                    // repeat button dispatches RefreshData to reload the addresses.
                    ErrorState(
                        modifier = Modifier.clip(
                            shape = RoundedCornerShape(
                                SuperTheme.LocalSuperImages.current.spacing.sheetCornerRadius,
                                SuperTheme.LocalSuperImages.current.spacing.sheetCornerRadius
                            )
                        ),
                        icon = R.drawable.img_domain_pc,
                        primaryAction = CommandAction(
                            label = stringResource(R.string.action_repeat),
                            enabled = true,
                            action = AddressAction.RefreshData
                        )
                    )
                }

                UiState.OK -> {
                    // This builds the same add-address route as the secondary button, but it is
                    // dispatched directly on click.
                    if (state.addresses.isEmpty()) {
                        AddressNotAddedSection(
                            modifier = Modifier
                                .padding(
                                    bottom = if (state.launchPoint == AddressesLaunchPointType.CHECKOUT)
                                        SuperTheme.LocalSuperImages.current.spacing.bottomInset
                                    else
                                        0.dp
                                ),
                            onClick = {
                                dispatcher.dispatch(
                                    NavigateAction(
                                        destination = "AddressAddScreen?launchPoint=" +
                                            GsonBundle.gson.toJson(state.launchPoint).encodeUrlArgument()
                                    )
                                )
                            }
                        )
                    } else {
                        // A non-empty list is handed over together with the currently selected id,
                        // which may be null.
                        AddressesListContent(
                            state.addresses,
                            state.selectedAddressId
                        )
                    }
                }

                else -> Unit
            }
        }
    )
}

/**
 * Lists the addresses in a height-capped column, scrolls to the selected one once, and dispatches
 * SelectAddress when an item is clicked.
 */
@Composable
fun AddressesListContent(
    addresses: List<AddressAPIModel>,
    selectedId: String?,
) {
    val dispatcher = ActionHandlerLocal.current
    val listState = rememberLazyListState()

    // Bring the selected address into view
    LaunchedEffect(Unit) {
        // indexOfFirst returns -1 when selectedId is null or matches no address, so no scroll
        // happens. The effect is keyed on Unit, so it runs once per entry into composition and not
        // on later selection changes.
        val index = addresses.indexOfFirst { it.id == selectedId }
        if (index >= 0) listState.animateScrollToItem(index, 0)
    }
    Box {
        // Up to 500dp the column grows with its content. Beyond that, the list scrolls inside the
        // sheet.
        LazyColumn(
            Modifier.heightIn(min = 0.dp, max = 500.dp),
            state = listState,
        ) {
            // Each item receives the selected id, with null passed as an empty string. Its click
            // sends that item's own id.
            items(addresses) { addressContent ->
                AddressItem(
                    isSelected = true,
                    selectedAddressId = selectedId ?: "",
                    title = addressContent.title,
                    address = addressContent.address,
                    isDefaultAddress = addressContent.isMain,
                    addressId = addressContent.id,
                    showDivider = false,
                    onAddressClick = { dispatcher.dispatch(AddressAction.SelectAddress(addressContent.id)) }
                )
                // A spacer follows every item, including the last one.
                Spacer(Modifier.height(SuperTheme.LocalSuperImages.current.spacing.itemSpacing))
            }
        }
    }
}
