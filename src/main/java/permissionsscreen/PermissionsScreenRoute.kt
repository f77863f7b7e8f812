package permissionsscreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.navigation.args.PermissionsScreenArgs
import app.navigation.compose.BottomSheetScreenContainer
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsContentModel
import ge.tnet.superapp.features.onboarding.presentation.vm.PermissionsScreenViewModel
import onboarding.permissions.PermissionsBottomSheet
import permissionsmapper.PermissionsScreenStateMapper

/**
 * The root graph's PermissionsScreen sheet: its first state comes from the route's content model,
 * then from the view model's state (the rows follow the system permission and the stored
 * passcode and fingerprint settings).
 */
val permissionsScreenContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    backStackEntry.BottomSheetScreenContainer(
        provideArguments = {
            PermissionsScreenArgs(
                backStackEntry.arguments?.getParcelable<PermissionsContentModel>("permissionsContent")
                    ?: throw NullPointerException("parcel value not found")
            )
        },
        provideInitialState = PermissionsScreenStateMapper::fromList,
        vm = { hiltViewModel<PermissionsScreenViewModel>() },
        provideActualStateFlow = { it.state },
        component = { state -> PermissionsBottomSheet(state) },
    )
}
