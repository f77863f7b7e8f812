/*
 * Shows the app version as caption text only when LocalAppVersion marks it visible; otherwise
 * nothing is emitted. Tapping it dispatches a navigation action through the dispatcher taken from
 * composition.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.extensions.clickable
import ge.tnet.superapp.R
import app.ui.action2.LocalActionDispatcher
import locals.LocalAppVersion
import app.ui.action2.NavigateAction
import app.theme.sizes.LocalAppColors
import theme.LocalAppSizes
import app.theme.sizes.LocalAppTypography
@Composable
fun VersionInfo(modifier: Modifier = Modifier) {
    // Read during composition, then captured by the click lambda below.
    val onAction = LocalActionDispatcher.current
    val localVersion = LocalAppVersion.current
    if (localVersion.isVisible) {
        val versionIdentifier = stringResource(R.string.application_version_identifier, localVersion.version)
        val textStyle = LocalAppTypography.current.caption
        val color = LocalAppColors.current.text.secondary
        Text(
            versionIdentifier,
            modifier
                .padding(
                    LocalAppSizes.current.spacing.medium,
                    LocalAppSizes.current.spacing.small
                )
                .clickable(
                    {
                        // Navigation is by the screen name EnvironmentScreen; the dispatcher
                        // decides what happens with it.
                        val action = NavigateAction("EnvironmentScreen")
                        onAction.dispatch(action)
                    }, true
                ),
            color = color,
            style = textStyle
        )
    }
}
