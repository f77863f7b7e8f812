/*
 * Builds the lazy-list item content that shows HubInfoHeader at full width with height wrapped to
 * its content. It passes hubConfig's userName and the shared HubDashboardState.
 */
package app.payment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.hub.state.HubDashboardScreenState


object HubItemsLazyItem {
    operator fun invoke(hubConfig: HubDashboardScreenState, state: HubDashboardState): @Composable (LazyItemScope.() -> Unit) = {
        HubInfoHeader(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            userName = hubConfig.userName,
            state = state
        )
    }
}
