/*
 * Passes the enabled flag unchanged to EnabledContent from the manage NorreVio package.
 */
package features.norreVio.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.EnabledContent

@Composable
fun EnabledWrapper(enabled: Boolean) {
    EnabledContent(enabled)
}
