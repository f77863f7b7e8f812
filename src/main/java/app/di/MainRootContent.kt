/*
 * A composable entry point that renders the root container from the root view model's session, and
 * nests inside it the root navigation component built from the activity's managers.
 */
package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation4.RootComponent
import app.notification.permissions.NotificationPermissionContent.DisplayGuestModeNotificationContent
import app.root.RootContainer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.components.RootViewModel

class MainRootContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        val viewModel = hiltViewModel<RootViewModel>()
        // The container recomposes whenever the collected session value changes.
        RootContainer(viewModel.session.collectAsState().value, {
            RootComponent(
                activity.sessionManager,
                activity.themeManager,
                activity.networkMonitor,
                activity.workScheduler
            )
            // Keyed on Unit, this dispatch runs once each time the content enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                activity.themeManager.dispatch(DisplayGuestModeNotificationContent)
            }
        })
    }
}
