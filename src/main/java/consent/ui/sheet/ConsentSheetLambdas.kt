/*
 * Defines the consent bottom sheet destination. A container takes the back stack entry, reads its
 * arguments, maps them to the initial state, obtains the view model and observes its uiState,
 * rendering each state with TermsBottomSheet.
 */
package consent.ui.sheet

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.BottomSheetScreenContainer
import consent.ui.TermsBottomSheet
import consent.ui.ConsentUiState

val ConsentPopupLambda: @Composable (ConsentUiState) -> Unit = { uiState -> TermsBottomSheet(uiState) }

val ConsentBottomSheetLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    backStackEntry.BottomSheetScreenContainer(
        provideArguments = BackStackEntryArgsReader(backStackEntry),
        provideInitialState = ConsentArgsMapper,
        vm = ConsentPopupViewModelProvider,
        provideActualStateFlow = ConsentPopupFieldSelector,
        component = ConsentPopupLambda,
    )
}
