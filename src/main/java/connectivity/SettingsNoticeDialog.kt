/*
 * Shows the settings notice as an error component with the info icon; its recover button opens
 * this app's page in the system settings through IntentNavigation.
 */
package connectivity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import ge.tnet.superapp.R
import navigation.IntentNavigation
import ui.datepicker.ErrorComponent

/** The settings-notice dialog route's content: the notice with its way to the app's system settings. */
@Composable
fun SettingsNoticeDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    // The context is read during composition so the click lambda can use it later.
    val localContext = LocalContext.current

    // navGraphBuilder and backStackEntry are not read here, and IntentNavigation gets the
    // application context rather than the activity's.
    ErrorComponent(
        modifier = Modifier,
        errorDrawable = R.drawable.ic_info,
        title = stringResource(R.string.settings_notice_title),
        desc = stringResource(R.string.settings_notice_desc),
        onRecoverClick = { IntentNavigation(localContext.applicationContext).openAppSettings() }
    )
}
