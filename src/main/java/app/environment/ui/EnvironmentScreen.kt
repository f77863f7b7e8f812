/*
 * Draws a screen for choosing the app environment. EnvironmentScreen collects the view model's
 * screenState and passes its current value to EnvironmentScreenContent. That content draws one
 * radio row per AppEnvironment entry, each followed by a dotted line, then a text button. Tapping
 * a row dispatches EnvEvent.EnvSelected through the handler from LocalActionHandler. The highlight
 * comes only from state.selectedEnv, so a row shows as chosen once the new state is emitted.
 */
package app.environment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.action2.LocalActionHandler
import app.environment.state.EnvironmentScreenState
import app.theme.sizes.SuperTheme
import app.ui.DottedLine
import app.ui.action2.NavigateAction
import app.ui.radio.RadioButtonRow
import app.ui.scaffold2.ToolbarScreen
import appinfo.AppEnvironment
import androidx.compose.runtime.collectAsState
import daltalio.EnvEvent
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.environment.vm.EnvironmentScreenViewModel

/**
 * Stateless row: isChosen sets the radio mark, and a click only dispatches the event without
 * changing the selection locally. The title uses the same color whether selected or not.
 */
@Composable
fun EnvironmentItem(
    environment: AppEnvironment,
    isChosen: Boolean
) {
    val actionHandler = LocalActionHandler.current
    val superColors = SuperTheme.LocalSuperColors.current
    RadioButtonRow(
        modifier = Modifier.height(66.dp).fillMaxWidth(),
        name = environment.name,
        selected = isChosen,
        activeColor = superColors.accent.primary,
        titleActiveColor = superColors.text.primary,
        titleInactiveColor = superColors.text.primary,
        onClick = { actionHandler.dispatch(EnvEvent.EnvSelected(environment)) }
    )
}

@Composable
fun EnvironmentScreen(
    model: EnvironmentScreenViewModel = hiltViewModel()
) {
    // Recomposition follows each screenState emission, because the content lambda reads
    // uiState.value.
    val uiState = model.screenState.collectAsState()

    // The toolbar always gets UiState.OK, so the view model's state never switches this scaffold
    // into loading or error.
    ToolbarScreen(
        uiState = UiState.OK,
        title = stringResource(R.string.settings_change_app_environment)
    ) {
        EnvironmentScreenContent(uiState.value)
    }
}

@Composable
fun EnvironmentScreenContent(
    state: EnvironmentScreenState,
) {
    val actionHandler = LocalActionHandler.current
    val superImages = SuperTheme.LocalSuperImages.current
    val superImage = SuperTheme.LocalSuperColors.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(
            start = superImages.spacing.horizontalPadding,
            top = superImages.spacing.topPadding
        )
    ) {
        // Rows follow enum declaration order, and equality with selectedEnv decides which row is
        // marked.
        for (environment in AppEnvironment.entries) {
            EnvironmentItem(
                environment = environment,
                isChosen = environment == state.selectedEnv
            )
            DottedLine()
        }
        Spacer(
            modifier = Modifier.height(superImages.spacing.sectionGap)
        )

        // Dispatches a NavigateAction with a fixed route name instead of navigating directly.
        TextButton(
            onClick = { actionHandler.dispatch(NavigateAction("FenviRiaScreen")) },
            colors = ButtonDefaults.textButtonColors(
                contentColor = superImage.accent.primary,
                disabledContentColor = superImage.accent.primary.copy(alpha = 0.3F)
            )
        ) {
            Text(
                text = stringResource(R.string.settings_webview_debugger),
                style = SuperTheme.LocalSuperTypography.current.headline3
            )
        }
    }
}
