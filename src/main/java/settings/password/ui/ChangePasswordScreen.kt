/*
 * Builds the change-password screen: a toolbar scaffold whose accept button dispatches
 * PasswordAction.CheckPasswordsMatch, above a lazy column with three password fields and an
 * optional minimum-length hint. Data flows one way. The view model's uiState is collected as
 * Compose state and passed down as a single ChangePasswordScreenState. Each field sends its edits
 * back as actions through the ambient LocalActionDispatcher and never calls the view model
 * directly. Every new state value recomposes the screen and rebuilds the field items from it.
 */
package settings.password.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import app.ui.action2.CommandAction
import app.ui.action2.LocalActionDispatcher
import ge.tnet.superapp.features.settings.presentation.password.vm.ChangePasswordScreenViewModel
import app.settings.password.PasswordAction
import settings.password.ui.PasswordComposables.minLengthHint
import changepassword.state.ChangePasswordScreenState
import app.theme.sizes.LocalSuperImages
import app.ui.scaffold2.ToolbarScreen

@Composable
fun ChangePasswordScreen(model: ChangePasswordScreenViewModel = hiltViewModel()) {
    // Collecting here means each uiState emission recomposes both the toolbar action's enabled
    // flag and the form below.
    val state by model.uiState.collectAsState()

    ToolbarScreen(
        uiState = UiState.OK,
        title = stringResource(R.string.security_settings_password_update_screen_title),
        hideToolbarActionsOnProgress = true,
        action = CommandAction(
            label = stringResource(R.string.button_accept),
            enabled = state.canProceed,
            action = PasswordAction.CheckPasswordsMatch
        )
    ) {
        PasswordFormContent(state)
    }
}

@Composable
fun PasswordFormContent(data: ChangePasswordScreenState) {
    val eventHandler = LocalActionDispatcher.current
    val spacing = LocalSuperImages.current.spacing

    LazyColumn(
        contentPadding = PaddingValues(spacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        item {
            with(CurrentPasswordFieldItem(data, eventHandler)) { Content() }
        }
        item {
            with(NewPasswordFieldItem(data, eventHandler)) { Content() }
        }
        item {
            with(RepeatPasswordFieldItem(data, eventHandler)) { Content() }
        }
        // The hint is added only while hidePasswordHintMessage is false, so the list holds either
        // three or four items.
        if (!data.hidePasswordHintMessage) {
            item(content = minLengthHint)
        }
    }
}
