/*
 * Renders the address list screen from the view model's state, picking one of three bodies: an
 * error panel with a retry, an empty-state section, or a pull-to-refresh list that ends with an
 * add button. User input goes through the composition's action handler as commands such as
 * RefreshData, FinishAddressSelection or the create-address action. State flows in one direction
 * only: the view model emits, and these composables redraw.
 */
package addresses.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.R
import app.ui.PullRefreshIndicator
import app.ui.scaffold2.ToolbarScreen
import app.ui.errorstate.ErrorState
import app.ui.action2.CommandAction
import app.address.action.AddressAction
import app.address.action.AddressAction.FinishAddressSelection
import app.address.action.AddressAction.RefreshData
import app.settings.addresses.AddressesScreenState
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.addresses.vm.AddressesScreenViewModel
import address.AddressNotAddedSection
import app.ui.action2.LocalActionHandler
@Composable
internal fun AddressesScreen(
    vm: AddressesScreenViewModel = hiltViewModel(),
) {

    // collectAsState makes the screen recompose on each new emission from vm.state.
    val state: AddressesScreenState by vm.state.collectAsState()
    val localActionHandler = LocalActionHandler.current

    ToolbarScreen(
        state.uiState,
        title = stringResource(R.string.addresses_screen_title),
        action = if (!state.isSelectAddress || state.addresses.isEmpty()) null
        else {
            // The flag is true only when selectedAddressId is neither null nor empty, so a
            // selection must exist before FinishAddressSelection can run.
            CommandAction(
                stringResource(R.string.button_choose),
                !state.selectedAddressId.isNullOrEmpty(),
                FinishAddressSelection
            )
        },
    ) {

        // The error branch is checked first, so an error shows even when addresses are already
        // loaded. Its retry dispatches the same RefreshData as pull-to-refresh.
        if (state.uiState is UiState.Error)
            ErrorState(
                Modifier.clip(
                    RoundedCornerShape(
                        topStart = LocalSuperImages.current.spacing.cornerRadius,
                        topEnd = LocalSuperImages.current.spacing.cornerRadius
                    )
                ),
                // drawable resource id
                2131230861,
                primaryAction = CommandAction(
                    stringResource(R.string.action_repeat),
                    true,
                    RefreshData
                )
            )
        else if (state.addresses.isEmpty() && state.uiState == UiState.OK)
            // The empty section needs uiState to equal OK exactly, so an empty list while
            // Refreshing falls through to AddressesContent. The create action is built and invoked
            // at once on each click.
            AddressNotAddedSection { CreateAddressAction(localActionHandler)() }
        else
            AddressesContent(state)
    }
}

@Composable
internal fun AddAddressButton() {
    val images = LocalSuperImages.current
    val localActionHandler = LocalActionHandler.current
    // The button uses the same create action as the empty-state section, so both entry points
    // behave alike.
    TextButton(
        onClick = { CreateAddressAction(localActionHandler)() },
        Modifier.padding(start = images.spacing.buttonInset, top = images.spacing.buttonInset),
        colors = ButtonDefaults.textButtonColors(
            contentColor = LocalSuperColors.current.primary.main,
            disabledContentColor = LocalSuperColors.current.disabled.main,
        ),
    ) {
        Text(stringResource(R.string.button_add), style = LocalSuperTypography.current.headline3)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AddressesContent(
    state: AddressesScreenState,
) {

    val localActionHandler = LocalActionHandler.current
    val uiState = state.uiState

    // The spinner stays active while uiState is Refreshing. Pulling dispatches RefreshData, and
    // the refreshed state arrives back through the view model.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState == UiState.Refreshing,
        onRefresh = { localActionHandler.dispatch(RefreshData) },
        refreshingOffset = 90.dp
    )
    val spacing = LocalSuperImages.current.spacing
    Box(Modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(
            contentPadding = PaddingValues(
                start = spacing.contentHorizontal,
                top = spacing.contentVertical,
                bottom = spacing.contentVertical,
                end = spacing.contentHorizontal
            )
        ) {
            // The addresses items come first, so the add button is always the last row, even when
            // the list is empty.
            addresses(
                state,
                localActionHandler,
            )
            item { AddAddressButton() }
        }
        // The indicator is placed after the list inside the Box, so it draws on top of the rows.
        PullRefreshIndicator(Modifier.align(Alignment.TopCenter), pullRefreshState)
    }
}
