/*
 * Each screen function gets its view model for the back stack entry, casts that view model's
 * screenState() to the screen's actions type and collects its state. It then hands a title, a
 * message and a button slot to the private IntroChainPage layout. Titles and messages from the
 * server fall back to string resources when they come empty. The buttons' enabled flags and
 * visibility come from state fields, and their clicks call straight into the actions object. The
 * biometric screen collects no state: it reads its type from the entry's arguments and calls its
 * view model directly.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import ge.tnet.superapp.features.maintenance.forceUpdate.codegen.ForceUpdateScreenActions
import ge.tnet.superapp.features.maintenance.forceUpdate.codegen.ForceUpdateScreenViewModel
import ge.tnet.superapp.features.maintenance.maintenance.codegen.MaintenanceScreenActions
import ge.tnet.superapp.features.maintenance.maintenance.codegen.MaintenanceScreenViewModel
import ge.tnet.superapp.features.onboarding.biometric.DeviceBiometricSetupViewModel
import ge.tnet.superapp.features.onboarding.intro.setup.codegen.IntroSetUpScreenActions
import ge.tnet.superapp.features.onboarding.intro.setup.codegen.IntroSetUpScreenViewModel
import ge.tnet.superapp.features.onboarding.into.codegen.IntroScreenActions
import ge.tnet.superapp.features.onboarding.into.codegen.IntroScreenViewModel
import ui.button.ButtonStyle
import ui.button.TextButton

// The screens of the intro chain (IntroChainManager): each a title, a message and its buttons.

/** Route MaintenanceScreen?: the server's maintenance notice; "Try again" and "Contact us". */
@Composable
fun MaintenanceScreenContent(backStackEntry: NavBackStackEntry) {
    // Scoping hiltViewModel to backStackEntry gives each navigation entry its own view model,
    // which outlives recomposition and is cleared when the entry leaves the back stack.
    val viewModel = hiltViewModel<MaintenanceScreenViewModel>(backStackEntry)
    // Keyed on the view model, remember calls screenState() once per instance. The cast throws a
    // ClassCastException if screenState() returns any other type.
    val actions = remember(viewModel) { viewModel.screenState() as MaintenanceScreenActions }
    // The state delegate recomposes this function on each new state the flow emits.
    val state by viewModel.state.collectAsState()
    // ifEmpty uses the string resource only when the server's text is empty, so a blank server
    // title still shows the local maintenance title.
    IntroChainPage(
        title = state.title.ifEmpty { stringResource(R.string.maintenance_title) },
        message = state.description.ifEmpty { stringResource(R.string.maintenance_message) },
    ) {
        // The retry button stays disabled while state.loading is true.
        TextButton(buttonType = ButtonStyle.Primary, enabled = !state.loading,
            text = stringResource(R.string.button_try_again), onClick = actions::onRetry)
        // Contact us appears only when the state carries a non-empty messenger value.
        if (state.messenger.isNotEmpty()) {
            TextButton(buttonType = ButtonStyle.Medium, text = stringResource(R.string.maintenance_contact_us),
                onClick = actions::onContactUs)
        }
    }
}

/** Route ForceUpdateScreen?: the server's update notice, what the update brings, and "Update". */
@Composable
fun ForceUpdateScreenContent(backStackEntry: NavBackStackEntry) {
    val viewModel = hiltViewModel<ForceUpdateScreenViewModel>(backStackEntry)
    val actions = remember(viewModel) { viewModel.screenState() as ForceUpdateScreenActions }
    val state by viewModel.state.collectAsState()
    // Each update becomes a title and description pair, shown as a heading and text under the
    // message, in list order.
    IntroChainPage(
        title = state.title.ifEmpty { stringResource(R.string.force_update_title) },
        message = state.description.ifEmpty { stringResource(R.string.force_update_message) },
        details = state.updates.map { it.title to it.description },
    ) {
        // Update stays disabled until the state holds a non-empty appId.
        TextButton(buttonType = ButtonStyle.Primary, enabled = state.appId.isNotEmpty(),
            text = stringResource(R.string.force_update_button), onClick = actions::onUpdate)
    }
}

/** Route IntroSetUpScreen?: the first-run welcome and "Continue". */
@Composable
fun IntroSetUpScreenContent(backStackEntry: NavBackStackEntry) {
    val viewModel = hiltViewModel<IntroSetUpScreenViewModel>(backStackEntry)
    val actions = remember(viewModel) { viewModel.screenState() as IntroSetUpScreenActions }
    val state by viewModel.state.collectAsState()
    IntroChainPage(
        title = stringResource(R.string.intro_set_up_title),
        message = stringResource(R.string.intro_set_up_message),
    ) {
        // Continue is disabled while state.completing is true.
        TextButton(buttonType = ButtonStyle.Primary, enabled = !state.completing,
            text = stringResource(R.string.button_continue), onClick = actions::onContinue)
    }
}

/** Route IntroScreen?: the intro features one page at a time; "Next" ("Get started" on the last) and "Skip". */
@Composable
fun IntroScreenContent(backStackEntry: NavBackStackEntry) {
    val viewModel = hiltViewModel<IntroScreenViewModel>(backStackEntry)
    val actions = remember(viewModel) { viewModel.screenState() as IntroScreenActions }
    val state by viewModel.state.collectAsState()
    // getOrNull yields null when page is out of range. For example, with three pages and page 3,
    // the message is empty and Next is hidden, while Skip still shows.
    val feature = state.pages.getOrNull(state.page)
    IntroChainPage(
        title = stringResource(R.string.intro_title),
        message = feature?.title.orEmpty(),
    ) {
        if (feature != null) {
            // The label switches to "Get started" when state.isLastPage is true. Both labels call
            // the same onNext.
            TextButton(buttonType = ButtonStyle.Primary,
                text = stringResource(if (state.isLastPage) R.string.intro_get_started else R.string.intro_next),
                onClick = actions::onNext)
        }
        // Skip is shown on every page, even when no feature page exists.
        TextButton(buttonType = ButtonStyle.Medium, text = stringResource(R.string.button_skip), onClick = actions::onSkip)
    }
}

/** Route DeviceBiometricSetupScreen?biometricType=: the first run's biometrics offer; "Set up" and "Not now". */
@Composable
fun DeviceBiometricSetupContent(backStackEntry: NavBackStackEntry) {
    val viewModel = hiltViewModel<DeviceBiometricSetupViewModel>(backStackEntry)
    // The type falls back to FINGERPRINT when the entry has no arguments or no biometricType in
    // them.
    val biometricType = backStackEntry.arguments?.getParcelable<EasyAccessSecurityType>("biometricType")
        ?: EasyAccessSecurityType.FINGERPRINT
    IntroChainPage(
        title = stringResource(R.string.device_biometric_set_up_title),
        message = stringResource(R.string.device_biometric_set_up_message),
    ) {
        TextButton(buttonType = ButtonStyle.Primary, text = stringResource(R.string.device_biometric_set_up_button),
            onClick = { viewModel.onSetUp(biometricType) })
        TextButton(buttonType = ButtonStyle.Medium, text = stringResource(R.string.device_biometric_set_up_skip),
            onClick = viewModel::onSkip)
    }
}

/** A title, a message, optional titled details under it, and the buttons at the bottom. */
@Composable
private fun IntroChainPage(
    title: String,
    message: String,
    details: List<Pair<String, String>> = emptyList(),
    buttons: @Composable ColumnScope.() -> Unit,
) {
    // The spacing, colors and typography come from the theme's composition locals, so the page
    // follows whichever theme provides them.
    val spacing = LocalSuperImages.current.spacing
    val colors = LocalSuperColors.current
    val typography = LocalSuperTypography.current
    Column(
        modifier = Modifier.fillMaxSize().padding(spacing.medium),
        verticalArrangement = Arrangement.spacedBy(spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weight 1f gives the texts all the height the buttons leave, and they are centered
        // vertically in it, so the buttons stay at the bottom of the screen.
        Column(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(spacing.medium, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = title, color = colors.text.primary, style = typography.headline2, textAlign = TextAlign.Center)
            Text(text = message, color = colors.text.secondary, style = typography.bodyText1, textAlign = TextAlign.Center)
            // Each detail pair adds two Texts to the same column, so they share its spacing.
            details.forEach { (detailTitle, detailText) ->
                Text(text = detailTitle, color = colors.text.primary, style = typography.headline4)
                Text(text = detailText, color = colors.text.secondary, style = typography.bodyText1)
            }
        }
        // The buttons run in the outer column's scope, so they are spaced by spacing.medium and
        // centered horizontally.
        buttons()
    }
}
