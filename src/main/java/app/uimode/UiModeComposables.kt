/*
 * Renders the screen for picking the app's theme mode. UiModeScreen collects the view model's
 * state and passes its current value to ThemeOptionList. ThemeOptionList draws one row for each
 * UiModeTheme entry, each followed by a dotted separator, and marks the row whose mode equals the
 * state's selectedMode. Tapping a row only dispatches ModeSelectionAction.ModeSelected through the
 * composition-local action handler. The highlight therefore moves only after the collected state
 * changes.
 */
package app.uimode

import app.ui.action2.LocalActionHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import appinfo.UiModeTheme
import app.theme.sizes.SuperTheme
import app.ui.mode.ModeSelectionAction
import app.ui.DottedLine
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.uiMode.vm.UiModeScreenViewModel
import settings.uimode.UiModeScreenState
import themeoption.ThemeOptionItem
import app.ui.scaffold2.ToolbarScreen

object UiModeComposables {
    /**
     * The rows follow the declaration order of the enum entries, and every entry gets a row.
     */
    private val ThemeModes = UiModeTheme.entries

    @Composable
    fun ThemeOptionRow(mode: UiModeTheme, selected: Boolean) {
        // The handler is read during composition because a CompositionLocal can only be read
        // there; the click lambda captures it.
        val handler = LocalActionHandler.current
        ThemeOptionItem(
            modifier = Modifier
                .height(66.dp)
                .fillMaxWidth(),
            title = stringResource(mode.labelRes),
            selected = selected,
            colors = SuperTheme.LocalSuperColors.current.content.primary,
            selectedIconColor = SuperTheme.LocalSuperColors.current.icon.secondary,
            unselectedIconColor = SuperTheme.LocalSuperColors.current.icon.secondary,
            onClick = { handler.dispatch(ModeSelectionAction.ModeSelected(mode)) },
        )
    }

    @Composable
    fun ThemeOptionList(state: UiModeScreenState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SuperTheme.LocalSuperSizes.current.dimens.spacing,
                    top = SuperTheme.LocalSuperSizes.current.dimens.cornerRadius,
                    end = SuperTheme.LocalSuperSizes.current.dimens.spacing
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ThemeModes.forEach {
                // If selectedMode matches no entry, no row is shown as selected.
                val isSelected = it == state.selectedMode
                ThemeOptionRow(it, isSelected)
                // A separator follows every row, including the last one.
                DottedLine()
            }
        }
    }

    @Composable
    fun UiModeScreen(model: UiModeScreenViewModel = hiltViewModel()) {
        // collectAsState makes this composable recompose each time the view model's uiState emits
        // a new value.
        val uiModeScreenState = model.uiState.collectAsState()
        // The uiState passed here is the constant OK, so the view model's state does not affect
        // it.
        ToolbarScreen(
            uiState = UiState.OK,
            title = stringResource(R.string.settings_change_app_theme)
        ) {
            ThemeOptionList(uiModeScreenState.value)
        }
    }
}
